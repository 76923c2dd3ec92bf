// Stand-in for the outside runtime API: notified before and after a request closes; overrides the phase it needs.
package com.e1c.g5rt.appengine.core.runtime.api.spi;

import com.e1c.g5rt.appengine.core.runtime.api.AppRuntime;

public interface RequestCloseListener
{
	default void beforeClose(AppRuntime request)
	{
	}

	default void afterClose(AppRuntime request)
	{
	}
}
