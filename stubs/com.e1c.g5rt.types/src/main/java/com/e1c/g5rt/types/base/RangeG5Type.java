// Stand-in for the outside type system: the generic base of ranges.
package com.e1c.g5rt.types.base;

import com.e1c.g5rt.types.G5Type;

public final class RangeG5Type
	extends G5Type
{
	public static final RangeG5Type INSTANCE = new RangeG5Type();

	private RangeG5Type()
	{
		super("Range", null);
	}
}
