// Stand-in for the outside type system: a structural type known by its name.
package com.e1c.g5rt.types.struct;

import com.e1c.g5rt.types.G5Type;

public class G5StructuralType
	extends G5Type
	implements IG5StructuralType
{
	protected G5StructuralType(String name)
	{
		super(name, null);
	}

	public static G5StructuralType named(String name)
	{
		return new G5StructuralType(name);
	}
}
