// Stand-in for the outside type system: finds the layout of a structural type.
package com.e1c.g5rt.types.struct.layout;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.types.struct.IG5StructuralType;

@FunctionalInterface
public interface IStructureLayoutProvider
{
	@Nullable
	IStructureLayout findLayout(IG5StructuralType type);
}
