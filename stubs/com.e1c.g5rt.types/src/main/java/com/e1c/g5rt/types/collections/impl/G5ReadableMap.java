// Stand-in for the outside type system: a read-only map value over an inner map (insertion order kept).
package com.e1c.g5rt.types.collections.impl;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import com.e1c.g5rt.types.G5GenType;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.collections.ReadableMapG5Type;
import com.e1c.g5rt.types.collections.iface.IG5ReadableMap;

public class G5ReadableMap<K, V>
	extends G5ReadableCollection<Map<K, V>>
	implements IG5ReadableMap<K, V>
{
	G5ReadableMap(G5GenType type, Map<K, V> inner, IG5Type requiredBase)
	{
		super(type, inner, requiredBase);
	}

	/** A fresh insertion-ordered map to fill and then wrap. */
	public static <K, V> Map<K, V> initInner(int expectedSize)
	{
		return new LinkedHashMap<>(Math.max(16, (int)(expectedSize / 0.75f) + 1));
	}

	public static <K, V> G5ReadableMap<K, V> wrap(G5GenType type, Map<K, V> inner)
	{
		return new G5ReadableMap<>(type, inner, ReadableMapG5Type.INSTANCE);
	}

	@Override
	public Iterator<Map.Entry<K, V>> iterator()
	{
		return Collections.unmodifiableMap(inner).entrySet().iterator();
	}
}
