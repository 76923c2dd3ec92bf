// Stand-in for the outside shared API: the id of an application.
package com.e1c.g5rt.appengine.core.variant.shared.application;

import java.util.Objects;

public final class G5ApplicationId
{
	private final String value;

	private G5ApplicationId(String value)
	{
		this.value = value;
	}

	public static G5ApplicationId of(String value)
	{
		Objects.requireNonNull(value, "value");
		if (value.isEmpty())
			throw new IllegalArgumentException("Application id is empty");
		return new G5ApplicationId(value);
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof G5ApplicationId && ((G5ApplicationId)o).value.equals(value);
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
