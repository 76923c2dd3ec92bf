// Stand-in for the outside type system: a read-only set value over an inner set (insertion order kept).
package com.e1c.g5rt.types.collections.impl;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import com.e1c.g5rt.types.G5GenType;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.collections.ReadableSetG5Type;
import com.e1c.g5rt.types.collections.iface.IG5ReadableSet;

public class G5ReadableSet<T>
	extends G5ReadableCollection<Set<T>>
	implements IG5ReadableSet<T>
{
	G5ReadableSet(G5GenType type, Set<T> inner, IG5Type requiredBase)
	{
		super(type, inner, requiredBase);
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
	public Iterator<T> iterator()
	{
		return Collections.unmodifiableSet(inner).iterator();
	}
}
