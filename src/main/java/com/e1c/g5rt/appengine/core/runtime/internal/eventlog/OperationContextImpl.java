/*
 * Handle for one open event-log operation, returned by the registry. It forwards event and
 * exception registration to the registry with itself as the context. On close, it asks the
 * registry to finish the operation with a success flag, and an exception registered through it
 * makes that finish record failure.
 */
package com.e1c.g5rt.appengine.core.runtime.internal.eventlog;

import com.e1c.g5rt.appengine.core.runtime.api.EventLogService;
import com.e1c.g5rt.appengine.core.runtime.api.OperationContext;
import com.e1c.g5rt.eventlog.clientapi.EventInfo;
import com.e1c.g5rt.eventlog.clientapi.IEvent;
import com.e1c.g5rt.eventlog.clientapi.OperationContextId;
import com.e1c.g5rt.utils.common.G5Preconditions;

import java.util.Collections;

final class OperationContextImpl implements OperationContext
{
	private final EventLogService operationRegistry;
	private final OperationContextId operationContextId;

	/**
	 * Holds the exception event most recently registered through this context.
	 */
	private IEvent lastEvent;
	private boolean closed = false;

	/**
	 * Both arguments are required; a null argument is rejected by the precondition check.
	 */
	OperationContextImpl(EventLogService operationRegistry, OperationContextId operationContextId)
	{
		G5Preconditions.checkArgumentNotNull(operationRegistry);
		G5Preconditions.checkArgumentNotNull(operationContextId);

		this.operationRegistry = operationRegistry;
		this.operationContextId = operationContextId;
	}

	@Override
	public OperationContextId getOperationContextId()
	{
		return operationContextId;
	}

	public IEvent registerException(Throwable e)
	{
		G5Preconditions.checkArgumentNotNull(e);

		// Registering through a closed context throws IllegalStateException.
		checkOpen();

		// Replaces any earlier exception event, so close reports only the latest one.
		lastEvent = operationRegistry.registerException(e, this, null, Collections.emptyMap());

		return lastEvent;
	}

	public IEvent registerEvent(EventInfo eventInfo)
	{
		G5Preconditions.checkArgumentNotNull(eventInfo);

		checkOpen();

		return operationRegistry.registerEvent(eventInfo, this);
	}

	public IEvent getLastEvent()
	{
		return lastEvent;
	}

	@Override
	public void close()
	{
		// Repeated close calls do nothing, so an inner operation auto-closed by the registry and
		// later closed explicitly is finished only once.
		if (closed)
		{
			return;
		}

		// An exception registered through this context marks the operation as failed and references
		// that event's id.
		operationRegistry.finishOperation(this, modifier -> {

			if (lastEvent != null)
			{
				modifier.setProperty("_Succeed", Boolean.FALSE);
				modifier.setProperty("_ErrorEventId", lastEvent.id());
			}
			else
			{
				modifier.setProperty("_Succeed", Boolean.TRUE);
			}
		});

		// Set only after finishOperation returns; if that call throws, the context stays open.
		closed = true;
	}

	public boolean isClosed()
	{
		return closed;
	}

	private void checkOpen()
	{
		if (closed)
		{
			throw new IllegalStateException("Operation was closed.");
		}
	}
}
