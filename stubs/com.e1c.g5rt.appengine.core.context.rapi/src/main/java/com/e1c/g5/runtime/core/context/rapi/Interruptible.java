// Stand-in for the outside context API: a handle that can interrupt the thread serving a request.
package com.e1c.g5.runtime.core.context.rapi;

@FunctionalInterface
public interface Interruptible
{
	void interrupt();
}
