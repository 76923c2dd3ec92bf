// Stand-in for the outside application-engine commons: a contribution to the commons.
package com.e1c.g5rt.appengine.core.commons.spi;

public interface CommonsSpi
{
}
