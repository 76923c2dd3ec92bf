// Stand-in for the outside type system: the Undefined type and its single value.
package com.e1c.g5rt.types.base;

import com.e1c.g5rt.types.G5Type;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.vals.IG5TypeHolder;

public final class UndefinedG5Type
	extends G5Type
{
	public static final UndefinedG5Type INSTANCE = new UndefinedG5Type();

	/** The one Undefined value. */
	public static final Object VALUE_INSTANCE = new IG5TypeHolder()
	{
		@Override
		public IG5Type getG5Type()
		{
			return INSTANCE;
		}

		@Override
		public String toString()
		{
			return "Undefined";
		}
	};

	private UndefinedG5Type()
	{
		super("Undefined", null);
	}
}
