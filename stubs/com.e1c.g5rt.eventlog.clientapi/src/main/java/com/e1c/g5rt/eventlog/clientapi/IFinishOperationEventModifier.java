// Stand-in for the outside event log API: adjusts the finish event of an operation before it is stored.
package com.e1c.g5rt.eventlog.clientapi;

@FunctionalInterface
public interface IFinishOperationEventModifier
{
	void modify(EventInfo finishEvent);
}
