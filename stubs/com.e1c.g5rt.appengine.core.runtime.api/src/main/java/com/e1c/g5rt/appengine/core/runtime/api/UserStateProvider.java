// Stand-in for the outside runtime API: the state the user's application reports for error events.
package com.e1c.g5rt.appengine.core.runtime.api;

@FunctionalInterface
public interface UserStateProvider
{
	/**
	 * May be null.
	 */
	String getUserState();
}
