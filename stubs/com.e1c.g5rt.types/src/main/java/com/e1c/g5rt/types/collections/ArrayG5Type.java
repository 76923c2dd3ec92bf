// Stand-in for the outside type system: the generic base of mutable arrays (derives from the read-only one).
package com.e1c.g5rt.types.collections;

import com.e1c.g5rt.types.G5Type;

public final class ArrayG5Type
	extends G5Type
{
	public static final ArrayG5Type INSTANCE = new ArrayG5Type();

	private ArrayG5Type()
	{
		super("Array", ReadableArrayG5Type.INSTANCE);
	}
}
