// Stand-in for the outside type system: one field of a structure layout.
package com.e1c.g5rt.types.struct.layout;

import java.util.List;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.facets.IValueFacet;

public interface StructureField
{
	List<String> getNames();

	List<IG5Type> getTypes();

	boolean isReadOnly();

	boolean isOverride();

	List<String> getAnnotations();

	List<IValueFacet<?>> getPrimaryFacets();

	List<IValueFacet<?>> getSecondaryFacets();

	/** The init value, or null when the field has none; a supplied init value is evaluated on each call. */
	@Nullable
	Object initValue();
}
