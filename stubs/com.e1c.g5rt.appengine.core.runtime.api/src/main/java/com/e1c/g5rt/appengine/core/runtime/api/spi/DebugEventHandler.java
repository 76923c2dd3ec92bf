// Stand-in for the outside runtime API: notified when a request under debug closes.
package com.e1c.g5rt.appengine.core.runtime.api.spi;

import com.e1c.g5rt.appengine.core.runtime.api.AppRuntime;

@FunctionalInterface
public interface DebugEventHandler
{
	void onClose(AppRuntime request);
}
