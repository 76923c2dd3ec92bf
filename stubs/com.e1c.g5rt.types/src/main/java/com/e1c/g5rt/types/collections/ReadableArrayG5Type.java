// Stand-in for the outside type system: the generic base of read-only arrays.
package com.e1c.g5rt.types.collections;

import com.e1c.g5rt.types.G5Type;

public final class ReadableArrayG5Type
	extends G5Type
{
	public static final ReadableArrayG5Type INSTANCE = new ReadableArrayG5Type();

	private ReadableArrayG5Type()
	{
		super("ReadableArray", null);
	}
}
