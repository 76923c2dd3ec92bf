// Stand-in for the outside type system: a range value between two bounds (a null bound is open).
package com.e1c.g5rt.types.vals;

import java.util.Objects;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.types.G5GenType;
import com.e1c.g5rt.utils.common.G5Preconditions;

public class Range<T extends Comparable<? super T>>
{
	private final G5GenType type;
	@Nullable
	private final T from;
	@Nullable
	private final T to;

	/** Fails with IllegalArgumentException when from is above to. */
	protected Range(G5GenType type, @Nullable T from, @Nullable T to)
	{
		G5Preconditions.checkArgumentNotNull(type, "type");
		if (from != null && to != null && from.compareTo(to) > 0)
			throw new IllegalArgumentException("Range bounds reversed: " + from + " > " + to);
		this.type = type;
		this.from = from;
		this.to = to;
	}

	public static <T extends Comparable<? super T>> Range<T> create(G5GenType type, @Nullable T from, @Nullable T to)
	{
		return new Range<>(type, from, to);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj == null || obj.getClass() != getClass())
			return false;
		Range<?> other = (Range<?>)obj;
		return type.equals(other.type) && Objects.equals(from, other.from) && Objects.equals(to, other.to);
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(type, from, to);
	}

	@Override
	public String toString()
	{
		return "[" + (from == null ? "" : from) + ", " + (to == null ? "" : to) + "]";
	}
}
