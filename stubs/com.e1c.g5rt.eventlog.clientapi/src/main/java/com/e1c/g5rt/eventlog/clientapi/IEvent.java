// Stand-in for the outside event log API: an event stored in the event log.
package com.e1c.g5rt.eventlog.clientapi;

public interface IEvent
{
	EventId id();

	EventInfo info();

	/**
	 * The operation the event belongs to, or null.
	 */
	OperationContextId operationContextId();
}
