// Stand-in for the outside application-engine commons: the shared services handed to components.
package com.e1c.g5rt.appengine.core.commons;

public interface Commons
{
}
