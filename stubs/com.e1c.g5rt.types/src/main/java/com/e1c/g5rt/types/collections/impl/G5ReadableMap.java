// Stand-in for the outside type system: a read-only map value over an inner map (insertion order kept).
package com.e1c.g5rt.types.collections.impl;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.types.G5GenType;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.collections.ReadableMapG5Type;
import com.e1c.g5rt.types.collections.iface.IG5ReadableMap;
import com.e1c.g5rt.utils.common.G5Preconditions;
import com.e1c.g5rt.utils.common.LangAlias;

public class G5ReadableMap<K, V>
	implements IG5ReadableMap<K, V>
{
	private final G5GenType type;
	protected final Map<K, V> inner;

	G5ReadableMap(G5GenType type, Map<K, V> inner, IG5Type requiredBase)
	{
		G5Preconditions.checkArgumentNotNull(type, "type");
		G5Preconditions.checkArgumentNotNull(inner, "inner");
		if (type.getGenericBase(requiredBase) == null)
			throw new IllegalArgumentException(type.getSignature(LangAlias.DEFAULT));
		this.type = type;
		this.inner = inner;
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
	public G5GenType getG5Type()
	{
		return type;
	}

	@Override
	public int size()
	{
		return inner.size();
	}

	@Override
	@Nullable
	public V get(@Nullable Object key)
	{
		return inner.get(key);
	}

	@Override
	public boolean containsKey(@Nullable Object key)
	{
		return inner.containsKey(key);
	}

	@Override
	public Iterator<Map.Entry<K, V>> iterator()
	{
		return Collections.unmodifiableMap(inner).entrySet().iterator();
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj != null && obj.getClass() == getClass() && type.equals(((G5ReadableMap<?, ?>)obj).type)
			&& inner.equals(((G5ReadableMap<?, ?>)obj).inner);
	}

	@Override
	public int hashCode()
	{
		return inner.hashCode();
	}

	@Override
	public String toString()
	{
		return inner.toString();
	}
}
