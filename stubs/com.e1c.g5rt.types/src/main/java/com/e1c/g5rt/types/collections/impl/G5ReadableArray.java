// Stand-in for the outside type system: a read-only array value over an inner list.
package com.e1c.g5rt.types.collections.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.types.G5GenType;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.collections.ReadableArrayG5Type;
import com.e1c.g5rt.types.collections.iface.IG5ReadableArray;
import com.e1c.g5rt.utils.common.G5Preconditions;
import com.e1c.g5rt.utils.common.LangAlias;

public class G5ReadableArray<T>
	implements IG5ReadableArray<T>
{
	private final G5GenType type;
	protected final List<T> inner;

	G5ReadableArray(G5GenType type, List<T> inner, IG5Type requiredBase)
	{
		G5Preconditions.checkArgumentNotNull(type, "type");
		G5Preconditions.checkArgumentNotNull(inner, "inner");
		if (type.getGenericBase(requiredBase) == null)
			throw new IllegalArgumentException(type.getSignature(LangAlias.DEFAULT));
		this.type = type;
		this.inner = inner;
	}

	/** A fresh list to fill and then wrap. */
	public static <T> List<T> initInner(int expectedSize)
	{
		return new ArrayList<>(expectedSize);
	}

	public static <T> G5ReadableArray<T> wrap(G5GenType type, List<T> inner)
	{
		return new G5ReadableArray<>(type, inner, ReadableArrayG5Type.INSTANCE);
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
	public T get(int index)
	{
		return inner.get(index);
	}

	@Override
	public boolean contains(@Nullable Object value)
	{
		return inner.contains(value);
	}

	@Override
	public Iterator<T> iterator()
	{
		return Collections.unmodifiableList(inner).iterator();
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj != null && obj.getClass() == getClass() && type.equals(((G5ReadableArray<?>)obj).type)
			&& inner.equals(((G5ReadableArray<?>)obj).inner);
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
