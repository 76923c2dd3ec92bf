// Stand-in for the outside type system: a read-only array value over an inner list.
package com.e1c.g5rt.types.collections.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import com.e1c.g5rt.types.G5GenType;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.collections.ReadableArrayG5Type;
import com.e1c.g5rt.types.collections.iface.IG5ReadableArray;

public class G5ReadableArray<T>
	extends G5ReadableCollection<List<T>>
	implements IG5ReadableArray<T>
{
	G5ReadableArray(G5GenType type, List<T> inner, IG5Type requiredBase)
	{
		super(type, inner, requiredBase);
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
	public Iterator<T> iterator()
	{
		return Collections.unmodifiableList(inner).iterator();
	}
}
