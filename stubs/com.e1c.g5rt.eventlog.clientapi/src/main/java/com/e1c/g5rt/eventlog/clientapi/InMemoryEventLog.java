// Stand-in for the event log the host hands in: keeps the events of one process in memory, in order.
package com.e1c.g5rt.eventlog.clientapi;

import com.e1c.g5rt.eventlog.clientapi.filters.IEventsFilterExpression;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * A started operation gets a start event carrying the parent context id (if any); its finish event
 * has the start event's name and importance and carries the operation's own context id.
 */
public final class InMemoryEventLog implements IEventLog
{
	private final List<IEvent> events = new ArrayList<>();
	private final Map<EventId, IEvent> byId = new HashMap<>();
	private final Map<OperationContextId, IEvent> startEvents = new HashMap<>();
	private final Set<OperationContextId> openOperations = new HashSet<>();
	private long nextEventId = 1;
	private long nextContextId = 1;

	@Override
	public synchronized OperationContextId startOperation(EventInfo startEvent)
	{
		return start(startEvent, null);
	}

	@Override
	public synchronized OperationContextId startOperation(EventInfo startEvent, OperationContextId parent)
	{
		return start(startEvent, Objects.requireNonNull(parent, "parent"));
	}

	private OperationContextId start(EventInfo startEvent, OperationContextId parent)
	{
		IEvent event = store(startEvent, parent);
		OperationContextId id = new OperationContextId(nextContextId++);
		startEvents.put(id, event);
		openOperations.add(id);
		return id;
	}

	@Override
	public synchronized IEvent getStartEvent(OperationContextId operationContextId)
	{
		return startEvents.get(operationContextId);
	}

	@Override
	public synchronized void finishOperation(OperationContextId operationContextId,
			IFinishOperationEventModifier modifier)
	{
		if (!openOperations.contains(operationContextId))
			throw new IllegalStateException("Operation context is unknown or finished: " + operationContextId);
		EventInfo start = startEvents.get(operationContextId).info();
		EventInfo finish = new EventInfo(start.getName(), start.getImportance());
		if (modifier != null)
			modifier.modify(finish);
		store(finish, operationContextId);
		openOperations.remove(operationContextId);
	}

	@Override
	public synchronized IEvent register(EventInfo eventInfo)
	{
		return store(eventInfo, null);
	}

	@Override
	public synchronized IEvent register(EventInfo eventInfo, OperationContextId operationContextId)
	{
		return store(eventInfo, Objects.requireNonNull(operationContextId, "operationContextId"));
	}

	private IEvent store(EventInfo eventInfo, OperationContextId operationContextId)
	{
		Event event = new Event(new EventId(nextEventId++), eventInfo.clone(), operationContextId);
		events.add(event);
		byId.put(event.id, event);
		return event;
	}

	@Override
	public IEventsSearchResult find(IEventsFilterExpression filter, FindOptions options)
	{
		return search(Objects.requireNonNull(filter, "filter"), options.getLimit());
	}

	@Override
	public IEventsSearchResult find(IEventsFilterExpression filter)
	{
		return search(Objects.requireNonNull(filter, "filter"), Integer.MAX_VALUE);
	}

	@Override
	public IEventsSearchResult find(FindOptions options)
	{
		return search(event -> true, options.getLimit());
	}

	@Override
	public IEventsSearchResult find()
	{
		return search(event -> true, Integer.MAX_VALUE);
	}

	private synchronized IEventsSearchResult search(IEventsFilterExpression filter, int limit)
	{
		List<IEvent> found = new ArrayList<>();
		for (IEvent event : events)
		{
			if (found.size() >= limit)
				break;
			if (filter.test(event))
				found.add(event);
		}
		List<IEvent> result = Collections.unmodifiableList(found);
		return () -> result;
	}

	@Override
	public synchronized IEvent get(EventId id)
	{
		return byId.get(id);
	}

	private static final class Event implements IEvent
	{
		private final EventId id;
		private final EventInfo info;
		private final OperationContextId operationContextId;

		Event(EventId id, EventInfo info, OperationContextId operationContextId)
		{
			this.id = id;
			this.info = info;
			this.operationContextId = operationContextId;
		}

		@Override
		public EventId id()
		{
			return id;
		}

		/**
		 * A copy, so the stored event cannot be changed.
		 */
		@Override
		public EventInfo info()
		{
			return info.clone();
		}

		@Override
		public OperationContextId operationContextId()
		{
			return operationContextId;
		}

		@Override
		public String toString()
		{
			return id + " " + info.getName() + " " + info.getProperties();
		}
	}
}
