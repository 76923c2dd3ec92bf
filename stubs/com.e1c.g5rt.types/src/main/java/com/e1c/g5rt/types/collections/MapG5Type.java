// Stand-in for the outside type system: the generic base of mutable maps (derives from the read-only one).
package com.e1c.g5rt.types.collections;

import com.e1c.g5rt.types.G5Type;

public final class MapG5Type
	extends G5Type
{
	public static final MapG5Type INSTANCE = new MapG5Type();

	private MapG5Type()
	{
		super("Map", ReadableMapG5Type.INSTANCE);
	}
}
