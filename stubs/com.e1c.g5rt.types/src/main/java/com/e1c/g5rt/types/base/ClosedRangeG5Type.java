// Stand-in for the outside type system: the generic base of closed ranges (derives from the plain range base).
package com.e1c.g5rt.types.base;

import com.e1c.g5rt.types.G5Type;

public final class ClosedRangeG5Type
	extends G5Type
{
	public static final ClosedRangeG5Type INSTANCE = new ClosedRangeG5Type();

	private ClosedRangeG5Type()
	{
		super("ClosedRange", RangeG5Type.INSTANCE);
	}
}
