// Stand-in for the outside type system: a structural type (a type whose values are structures with fields).
package com.e1c.g5rt.types.struct;

import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutEx;

public interface IG5StructuralType
	extends IG5Type
{
	/** Implemented by a structural type that carries its own layout. */
	interface SelfLayout
	{
		IStructureLayoutEx getLayout();
	}
}
