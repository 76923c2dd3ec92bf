/*
 * Tracks nested event-log operations for one registry instance and registers events into them.
 * startOperation resolves the parent operation, stamps the event through EventInfoBuilder, opens
 * it in IEventLog and pushes an OperationContextImpl onto a stack. finishOperation pops that
 * context, first closing any contexts opened above it, and then finishes it in the log. Events and
 * exceptions given no explicit context attach to the top of the stack, otherwise to the request's
 * operation, otherwise to none. Each start and each registration first asks the capturer to record
 * the current transaction id, so that transaction's outcome can be logged later.
 */
package com.e1c.g5rt.appengine.core.runtime.internal.eventlog;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.runtime.api.AppRuntime;
import com.e1c.g5rt.appengine.core.runtime.api.EventLogService;
import com.e1c.g5rt.appengine.core.runtime.api.ExceptionEvents;
import com.e1c.g5rt.appengine.core.runtime.api.OperationContext;
import com.e1c.g5rt.appengine.core.runtime.api.UserStateProvider;
import com.e1c.g5rt.appengine.core.runtime.api.transaction.TransactionManager;
import com.e1c.g5rt.appengine.core.runtime.espi.IContainerInfoProvider;
import com.e1c.g5rt.appengine.core.runtime.ProjectInfoProvider;
import com.e1c.g5rt.appengine.core.runtime.ProjectNameProvider;
import com.e1c.g5rt.eventlog.clientapi.EventId;
import com.e1c.g5rt.eventlog.clientapi.EventInfo;
import com.e1c.g5rt.eventlog.clientapi.EventName;
import com.e1c.g5rt.eventlog.clientapi.FindOptions;
import com.e1c.g5rt.eventlog.clientapi.IEvent;
import com.e1c.g5rt.eventlog.clientapi.IEventLog;
import com.e1c.g5rt.eventlog.clientapi.IEventsSearchResult;
import com.e1c.g5rt.eventlog.clientapi.IFinishOperationEventModifier;
import com.e1c.g5rt.eventlog.clientapi.OperationContextId;
import com.e1c.g5rt.eventlog.clientapi.filters.IEventsFilterExpression;
import com.e1c.g5rt.utils.common.LangAlias;
import com.google.common.base.Preconditions;

import java.util.ArrayDeque;
import java.util.Map;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class EventLogOperationRegistry implements EventLogService
{
	private static final Logger LOGGER = LoggerFactory.getLogger(EventLogOperationRegistry.class);

	private final AppRuntime requestContext;
	private final TransactionManager transactionManager;

	private final IEventLog eventLog;
	/**
	 * Open operations, newest on top, where peek, push and pop all work at the head. Every entry
	 * is an OperationContextImpl created by startOperation.
	 */
	private final ArrayDeque<OperationContext> operationStack = new ArrayDeque<>();
	private final TransactionIdCapturer transactionIdCapturer;
	private final ProjectInfoProvider applicationInfo;
	private final IContainerInfoProvider containerInfoProvider;
	private final ExceptionEvents.ErrorContextFactory exceptionEventBuilderFactory;
	private final UserStateProvider userStateProvider;
	private final ProjectNameProvider applicationMetadata;

	/**
	 * Counter behind the _Num property. It is shared by all operations of this instance and
	 * advances only for events registered within a context.
	 */
	private long sequenceNumber = 0;

	@Inject
	public EventLogOperationRegistry(IEventLog eventLog, AppRuntime requestContext,
			TransactionManager transactionManager, TransactionIdCapturer transactionIdCapturer,
			ProjectInfoProvider applicationInfo, IContainerInfoProvider containerInfoProvider,
			ExceptionEvents.ErrorContextFactory exceptionEventBuilderFactory, UserStateProvider userStateProvider,
			ProjectNameProvider applicationMetadata)
	{
		this.requestContext = requestContext;
		this.transactionManager = transactionManager;
		this.eventLog = eventLog;
		this.transactionIdCapturer = transactionIdCapturer;
		this.applicationInfo = applicationInfo;
		this.containerInfoProvider = containerInfoProvider;
		this.exceptionEventBuilderFactory = exceptionEventBuilderFactory;
		this.userStateProvider = userStateProvider;
		this.applicationMetadata = applicationMetadata;
	}

	/**
	 * The parent is resolved in this order: the explicit parent, then the innermost open
	 * operation, then the request's operation context id. When all three are absent, the operation
	 * starts with no parent.
	 */
	public OperationContext startOperation(EventInfo eventInfo, @Nullable OperationContext parent)
	{
		OperationContextId operationContextId;

		if (parent != null)
		{
			operationContextId = parent.getOperationContextId();
		}
		else if (operationStack.isEmpty())
		{
			if (requestContext.getOperationContextId() != null)
			{
				operationContextId = requestContext.getOperationContextId();
			}
			else
			{
				operationContextId = null;
			}
		}
		else
		{
			operationContextId = operationStack.peek().getOperationContextId();
		}

		// Lets the transaction recorder note the active transaction, so its commit or rollback is
		// logged later.
		captureTransactionId();

		EventInfo preparedEvent = EventInfoBuilder.buildEventInfo(eventInfo, transactionManager, requestContext);

		OperationContextId newOperationId;

		if (operationContextId == null)
		{
			newOperationId = eventLog.startOperation(preparedEvent);
		}
		else
		{
			newOperationId = eventLog.startOperation(preparedEvent, operationContextId);
		}

		// The context is pushed even when a parent was given explicitly, so later calls made
		// without a context attach to it.
		OperationContextImpl operationContext = new OperationContextImpl(this, newOperationId);
		operationStack.push(operationContext);

		return operationContext;
	}

	/**
	 * A null context means the innermost open operation, and an empty stack then throws
	 * IllegalStateException. A context that is not on the stack, such as one already finished,
	 * fails the checkState below.
	 */
	@Override
	public void finishOperation(@Nullable OperationContext operationContext,
			@Nullable IFinishOperationEventModifier modifier)
	{
		OperationContext operationContextFinal;

		if (operationContext != null)
		{
			operationContextFinal = operationContext;
		}
		else
		{
			if (operationStack.isEmpty())
			{
				throw new IllegalStateException("No operations for closing.");
			}

			operationContextFinal = operationStack.peek();
		}

		Preconditions.checkState(operationStack.contains(operationContextFinal));

		// Operations still open above the finished one are closed along with it
		do
		{
			// A context above the finished one pops itself through its close(); the finished
			// context is popped here before the loop breaks.
			OperationContext contextOnTop = operationStack.peek();

			// Example: with stack A, B, C and C on top, finishing A closes C and then B with a log
			// line each. Each close re-enters finishOperation and pops itself, and finally A is
			// popped here.
			if (contextOnTop != operationContextFinal)
			{
				// getStartEvent may return null; the id is then logged as "invalid operation".
				IEvent eventForContext = eventLog.getStartEvent(contextOnTop.getOperationContextId());
				String startEventId = eventForContext == null ? "invalid operation" : eventForContext.id().toString();

				LOGGER.info("Operation context was closed automatically. Please, check your code for unclosed event "
						+ "log operation contexts. Operation start event id: {}.", startEventId);

				contextOnTop.close();
			}
			else
			{
				operationStack.pop();
				break;
			}
		}
		while (!operationStack.isEmpty());

		// The log entry is finished only after every inner operation has been finished, so inner
		// finishes come before the outer one.
		eventLog.finishOperation(operationContextFinal.getOperationContextId(), modifier);
	}

	/**
	 * An event attached to any operation context also gets a _Num sequence number;
	 * resolveContextId gives the fallback order.
	 */
	@Override
	public IEvent registerEvent(EventInfo eventInfo, @Nullable OperationContext operationContext)
	{
		captureTransactionId();

		OperationContextId id = resolveContextId(operationContext);

		if (id != null)
		{
			return eventLog.register(prepareEvent(eventInfo, true), id);
		}
		else
		{
			return eventLog.register(prepareEvent(eventInfo, false));
		}
	}

	/**
	 * Returns null only when no context is given, no operation is open and the request carries no
	 * operation context id.
	 */
	@Nullable
	private OperationContextId resolveContextId(@Nullable OperationContext operationContext)
	{
		if (operationContext != null)
		{
			return operationContext.getOperationContextId();
		}
		else if (!operationStack.isEmpty())
		{
			return operationStack.peek().getOperationContextId();
		}
		else if (requestContext.getOperationContextId() != null)
		{
			return requestContext.getOperationContextId();
		}
		else
		{
			return null;
		}
	}

	/**
	 * Builds the exception event through the error-context factory with the default language
	 * alias. It optionally overrides the event name, adds the current user state when present and
	 * copies every entry of properties, which therefore must not be null. The result then goes
	 * through registerEvent, so the same context fallback and stamping apply.
	 */
	@Override
	public IEvent registerException(Throwable e, OperationContext context,
			@Nullable String eventName, Map<String, Object> properties)
	{
		ExceptionEvents.ErrorContext builder = exceptionEventBuilderFactory.create(e, LangAlias.DEFAULT);

		if (eventName != null)
		{
			builder.setEventName(EventName.valueOf(eventName));
		}

		String state = userStateProvider.getUserState();

		if (state != null)
		{
			builder.setUserState(state);
		}

		for (Map.Entry<String, Object> property : properties.entrySet())
		{
			builder.setProperty(property.getKey(), property.getValue());
		}

		return registerEvent(builder.toEventInfo(), context);
	}

	/**
	 * The search and lookup methods pass straight through to the underlying log, with no context
	 * or transaction handling.
	 */
	public IEventsSearchResult findEvents(IEventsFilterExpression filter, FindOptions options)
	{
		return eventLog.find(filter, options);
	}

	public IEventsSearchResult findEvents(IEventsFilterExpression filter)
	{
		return eventLog.find(filter);
	}

	public IEventsSearchResult findEvents(FindOptions options)
	{
		return eventLog.find(options);
	}

	public IEventsSearchResult findAllEvents()
	{
		return eventLog.find();
	}

	public IEvent getEvent(EventId id)
	{
		return eventLog.get(id);
	}

	/**
	 * True while any started operation has not yet been finished.
	 */
	public boolean hasOpenOperations()
	{
		return !operationStack.isEmpty();
	}

	private long nextSequenceNumber()
	{
		// Pre-increment, so the first numbered event gets 1, the next 2.
		return ++sequenceNumber;
	}

	private void captureTransactionId()
	{
		transactionIdCapturer.captureTransactionId();
	}

	/**
	 * Stamps the event through EventInfoBuilder and numbers it when it belongs to an operation.
	 * For events flagged _IsError it also adds the container version, the project version and the
	 * name from applicationMetadata.
	 */
	private EventInfo prepareEvent(EventInfo preparedEvent, boolean hasContext)
	{
		EventInfo eventForRegister = EventInfoBuilder.buildEventInfo(preparedEvent, transactionManager,
				requestContext);

		if (hasContext)
		{
			eventForRegister.setProperty("_Num", nextSequenceNumber());
		}

		// Boolean.TRUE.equals treats a missing or non-Boolean _IsError as not an error.
		if (Boolean.TRUE.equals(eventForRegister.getProperty("_IsError")))
		{
			eventForRegister.setProperty("_Version", containerInfoProvider.getVersion());
			eventForRegister.setProperty("_ApplicationVersion", applicationInfo.getProjectInfo().version().toString());
			eventForRegister.setProperty("_ApplicationMetadataHash", applicationMetadata.getName());
		}

		return eventForRegister;
	}
}
