// Stand-in for the outside type system: one field of a structure layout.
package com.e1c.g5rt.types.struct.layout;

import java.util.List;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.types.facets.IValueFacet;

public interface StructureField
{
	List<String> getNames();

	List<String> getAnnotations();

	List<IValueFacet<?>> getPrimaryFacets();

	/** The init value, or null when the field has none; a supplied init value is evaluated on each call. */
	@Nullable
	Object initValue();
}
