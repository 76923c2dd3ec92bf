// Stand-in for the outside application-engine commons: the commons used when none is given.
package com.e1c.g5rt.appengine.core.commons;

public class DefaultCommons implements Commons
{
	public DefaultCommons()
	{
	}
}
