// Stand-in for the outside type system: a mutable set value over an inner set (insertion order kept).
package com.e1c.g5rt.types.collections.impl;

import java.util.Set;

import com.e1c.g5rt.types.G5GenType;
import com.e1c.g5rt.types.collections.SetG5Type;

public final class G5Set<T>
	extends G5ReadableSet<T>
{
	private G5Set(G5GenType type, Set<T> inner)
	{
		super(type, inner, SetG5Type.INSTANCE);
	}

	public static <T> G5Set<T> wrap(G5GenType type, Set<T> inner)
	{
		return new G5Set<>(type, inner);
	}
}
