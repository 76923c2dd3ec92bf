// Stand-in for the outside shared API: a version of the application format, x.yy.zzz kept as x*1_000_000 + yy*1_000 + zzz.
package com.e1c.g5rt.appengine.core.variant.shared.application;

public class ApplicationFormatVersion implements Comparable<ApplicationFormatVersion>
{
	private final long value;

	ApplicationFormatVersion(long value)
	{
		if (value < 0)
			throw new IllegalArgumentException("Negative format version: " + value);
		this.value = value;
	}

	public static ApplicationFormatVersion fromLong(long value)
	{
		return new ApplicationFormatVersion(value);
	}

	public long toLong()
	{
		return value;
	}

	@Override
	public int compareTo(ApplicationFormatVersion other)
	{
		return Long.compare(value, other.value);
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof ApplicationFormatVersion && ((ApplicationFormatVersion)o).value == value;
	}

	@Override
	public int hashCode()
	{
		return Long.hashCode(value);
	}

	@Override
	public String toString()
	{
		return String.format("%d.%02d.%03d", value / 1_000_000, value / 1_000 % 1_000, value % 1_000);
	}
}
