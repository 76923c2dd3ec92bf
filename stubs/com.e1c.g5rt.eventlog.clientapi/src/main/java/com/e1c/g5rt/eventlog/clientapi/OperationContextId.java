// Stand-in for the outside event log API: the id of an operation context (a started operation).
package com.e1c.g5rt.eventlog.clientapi;

public final class OperationContextId
{
	private final long value;

	public OperationContextId(long value)
	{
		this.value = value;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof OperationContextId && ((OperationContextId)o).value == value;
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
