// Stand-in for the outside metadata library: finds the layout of a structural type.
package com.e1c.g5rt.appengine.core.mdd.common.struct.storable;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.types.struct.IG5StructuralType;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutEx;

@FunctionalInterface
public interface LayoutLookup {

	@Nullable
	IStructureLayoutEx findLayout(IG5StructuralType type);
}
