// Stand-in for the outside event log API: the name of an event, e.g. "TransactionResult.Commit".
package com.e1c.g5rt.eventlog.clientapi;

import java.util.Objects;

public final class EventName
{
	private final String value;

	private EventName(String value)
	{
		this.value = value;
	}

	public static EventName valueOf(String value)
	{
		Objects.requireNonNull(value, "value");
		if (value.isEmpty())
			throw new IllegalArgumentException("Event name is empty");
		return new EventName(value);
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof EventName && ((EventName)o).value.equals(value);
	}

	@Override
	public int hashCode()
	{
		return value.hashCode();
	}

	@Override
	public String toString()
	{
		return value;
	}
}
