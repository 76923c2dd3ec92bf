// Stand-in for the outside type system: a structure layout that also lists its constructors.
package com.e1c.g5rt.types.struct.layout;

import java.util.List;

public interface IStructureLayoutEx
	extends IStructureLayout
{
	List<? extends StructureConstructor> getConstructors();
}
