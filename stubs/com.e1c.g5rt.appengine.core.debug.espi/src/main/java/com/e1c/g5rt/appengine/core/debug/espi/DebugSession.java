// Stand-in for the outside debug API: a debugger attached to one request.
package com.e1c.g5rt.appengine.core.debug.espi;

public interface DebugSession
{
	void detach();
}
