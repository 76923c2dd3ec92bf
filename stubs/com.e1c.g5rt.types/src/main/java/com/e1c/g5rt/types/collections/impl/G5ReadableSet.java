// Stand-in for the outside type system: a read-only set value over an inner set (insertion order kept).
package com.e1c.g5rt.types.collections.impl;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.types.G5GenType;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.collections.ReadableSetG5Type;
import com.e1c.g5rt.types.collections.iface.IG5ReadableSet;
import com.e1c.g5rt.utils.common.G5Preconditions;
import com.e1c.g5rt.utils.common.LangAlias;

public class G5ReadableSet<T>
	implements IG5ReadableSet<T>
{
	private final G5GenType type;
	protected final Set<T> inner;

	G5ReadableSet(G5GenType type, Set<T> inner, IG5Type requiredBase)
	{
		G5Preconditions.checkArgumentNotNull(type, "type");
		G5Preconditions.checkArgumentNotNull(inner, "inner");
		if (type.getGenericBase(requiredBase) == null)
			throw new IllegalArgumentException(type.getSignature(LangAlias.DEFAULT));
		this.type = type;
		this.inner = inner;
	}

	/** A fresh insertion-ordered set to fill and then wrap. */
	public static <T> Set<T> initInner(int expectedSize)
	{
		return new LinkedHashSet<>(Math.max(16, (int)(expectedSize / 0.75f) + 1));
	}

	public static <T> G5ReadableSet<T> wrap(G5GenType type, Set<T> inner)
	{
		return new G5ReadableSet<>(type, inner, ReadableSetG5Type.INSTANCE);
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
	public boolean contains(@Nullable Object value)
	{
		return inner.contains(value);
	}

	@Override
	public Iterator<T> iterator()
	{
		return Collections.unmodifiableSet(inner).iterator();
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj != null && obj.getClass() == getClass() && type.equals(((G5ReadableSet<?>)obj).type)
			&& inner.equals(((G5ReadableSet<?>)obj).inner);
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
