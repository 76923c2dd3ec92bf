// Stand-in for the outside runtime API: whether the application's own handlers run in a request.
package com.e1c.g5rt.appengine.core.runtime.api;

public enum UserHandlersMode
{
	ENABLED,
	DISABLED
}
