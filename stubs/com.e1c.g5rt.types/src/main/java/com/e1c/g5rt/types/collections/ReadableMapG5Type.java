// Stand-in for the outside type system: the generic base of read-only maps.
package com.e1c.g5rt.types.collections;

import com.e1c.g5rt.types.G5Type;

public final class ReadableMapG5Type
	extends G5Type
{
	public static final ReadableMapG5Type INSTANCE = new ReadableMapG5Type();

	private ReadableMapG5Type()
	{
		super("ReadableMap", null);
	}
}
