// Stand-in for the outside event log API: the id of a registered event.
package com.e1c.g5rt.eventlog.clientapi;

public final class EventId
{
	private final long value;

	public EventId(long value)
	{
		this.value = value;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof EventId && ((EventId)o).value == value;
	}

	@Override
	public int hashCode()
	{
		return Long.hashCode(value);
	}

	@Override
	public String toString()
	{
		return Long.toString(value);
	}
}
