// Stand-in for the outside type system: a mutable map value over an inner map (insertion order kept).
package com.e1c.g5rt.types.collections.impl;

import java.util.Map;

import com.e1c.g5rt.types.G5GenType;
import com.e1c.g5rt.types.collections.MapG5Type;

public final class G5Map<K, V>
	extends G5ReadableMap<K, V>
{
	private G5Map(G5GenType type, Map<K, V> inner)
	{
		super(type, inner, MapG5Type.INSTANCE);
	}

	public static <K, V> G5Map<K, V> wrap(G5GenType type, Map<K, V> inner)
	{
		return new G5Map<>(type, inner);
	}
}
