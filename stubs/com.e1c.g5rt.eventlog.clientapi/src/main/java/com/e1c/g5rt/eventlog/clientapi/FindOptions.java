// Stand-in for the outside event log API: options of an event search (the maximum number of events).
package com.e1c.g5rt.eventlog.clientapi;

public final class FindOptions
{
	private final int limit;

	private FindOptions(int limit)
	{
		this.limit = limit;
	}

	public static FindOptions limit(int limit)
	{
		if (limit < 0)
			throw new IllegalArgumentException("Negative limit: " + limit);
		return new FindOptions(limit);
	}

	public int getLimit()
	{
		return limit;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof FindOptions && ((FindOptions)o).limit == limit;
	}

	@Override
	public int hashCode()
	{
		return limit;
	}
}
