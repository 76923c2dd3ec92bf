// Stand-in for the outside cache extension API: the cache of one application.
package com.e1c.g5rt.appengine.core.cache.espi;

public interface IG5ApplicationCache
{
}
