// Stand-in for the outside type system: a mutable array value over an inner list.
package com.e1c.g5rt.types.collections.impl;

import java.util.List;

import com.e1c.g5rt.types.G5GenType;
import com.e1c.g5rt.types.collections.ArrayG5Type;

public final class G5Array<T>
	extends G5ReadableArray<T>
{
	private G5Array(G5GenType type, List<T> inner)
	{
		super(type, inner, ArrayG5Type.INSTANCE);
	}

	public static <T> G5Array<T> wrap(G5GenType type, List<T> inner)
	{
		return new G5Array<>(type, inner);
	}
}
