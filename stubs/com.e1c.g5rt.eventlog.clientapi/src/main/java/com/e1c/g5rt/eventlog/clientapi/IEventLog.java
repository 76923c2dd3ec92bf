// Stand-in for the outside event log API: the event log of an application.
package com.e1c.g5rt.eventlog.clientapi;

import com.e1c.g5rt.eventlog.clientapi.filters.IEventsFilterExpression;

public interface IEventLog
{
	OperationContextId startOperation(EventInfo startEvent);

	OperationContextId startOperation(EventInfo startEvent, OperationContextId parent);

	/**
	 * Null when the context is unknown.
	 */
	IEvent getStartEvent(OperationContextId operationContextId);

	/**
	 * The modifier may be null.
	 */
	void finishOperation(OperationContextId operationContextId, IFinishOperationEventModifier modifier);

	IEvent register(EventInfo eventInfo);

	IEvent register(EventInfo eventInfo, OperationContextId operationContextId);

	IEventsSearchResult find(IEventsFilterExpression filter, FindOptions options);

	IEventsSearchResult find(IEventsFilterExpression filter);

	IEventsSearchResult find(FindOptions options);

	IEventsSearchResult find();

	/**
	 * Null when no event has the id.
	 */
	IEvent get(EventId id);
}
