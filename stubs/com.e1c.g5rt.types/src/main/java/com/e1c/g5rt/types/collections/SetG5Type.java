// Stand-in for the outside type system: the generic base of mutable sets (derives from the read-only one).
package com.e1c.g5rt.types.collections;

import com.e1c.g5rt.types.G5Type;

public final class SetG5Type
	extends G5Type
{
	public static final SetG5Type INSTANCE = new SetG5Type();

	private SetG5Type()
	{
		super("Set", ReadableSetG5Type.INSTANCE);
	}
}
