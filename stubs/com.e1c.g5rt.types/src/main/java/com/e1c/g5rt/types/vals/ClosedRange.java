// Stand-in for the outside type system: a closed range value (both bounds belong to it; a null bound is open).
package com.e1c.g5rt.types.vals;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.types.G5GenType;

public final class ClosedRange<T extends Comparable<? super T>>
	extends Range<T>
{
	private ClosedRange(G5GenType type, @Nullable T from, @Nullable T to)
	{
		super(type, from, to);
	}

	public static <T extends Comparable<? super T>> ClosedRange<T> create(G5GenType type, @Nullable T from,
		@Nullable T to)
	{
		return new ClosedRange<>(type, from, to);
	}
}
