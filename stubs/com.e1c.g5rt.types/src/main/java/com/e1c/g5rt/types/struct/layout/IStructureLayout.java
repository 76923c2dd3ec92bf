// Stand-in for the outside type system: the layout (fields) of a structural type.
package com.e1c.g5rt.types.struct.layout;

import java.util.List;

import com.e1c.g5rt.types.struct.IG5StructuralType;

public interface IStructureLayout
{
	IG5StructuralType getType();

	List<? extends StructureField> getFields();

	/** Index of the field having the given name among its names, or -1. */
	int indexOf(String name);

	IStructuralTypeRuntimeSupport getRuntimeSupport();

	List<String> getAnnotations();
}
