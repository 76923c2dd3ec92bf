// Stand-in for the outside runtime API: registers events and operations of a request in the event log.
package com.e1c.g5rt.appengine.core.runtime.api;

import com.e1c.g5rt.eventlog.clientapi.EventInfo;
import com.e1c.g5rt.eventlog.clientapi.IEvent;
import com.e1c.g5rt.eventlog.clientapi.IFinishOperationEventModifier;

import java.util.Map;

public interface EventLogService
{
	/**
	 * Both arguments may be null.
	 */
	void finishOperation(OperationContext operationContext, IFinishOperationEventModifier modifier);

	/**
	 * The context may be null.
	 */
	IEvent registerEvent(EventInfo eventInfo, OperationContext operationContext);

	/**
	 * The context and the event name may be null.
	 */
	IEvent registerException(Throwable error, OperationContext operationContext, String eventName,
			Map<String, Object> properties);
}
