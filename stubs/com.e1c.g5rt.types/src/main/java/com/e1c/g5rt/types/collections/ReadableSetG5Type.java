// Stand-in for the outside type system: the generic base of read-only sets.
package com.e1c.g5rt.types.collections;

import com.e1c.g5rt.types.G5Type;

public final class ReadableSetG5Type
	extends G5Type
{
	public static final ReadableSetG5Type INSTANCE = new ReadableSetG5Type();

	private ReadableSetG5Type()
	{
		super("ReadableSet", null);
	}
}
