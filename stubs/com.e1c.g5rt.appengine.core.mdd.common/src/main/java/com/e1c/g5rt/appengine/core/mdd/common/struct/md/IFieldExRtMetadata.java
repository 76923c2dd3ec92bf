// Stand-in for the outside metadata library: the metadata of one field of a structure layout.
package com.e1c.g5rt.appengine.core.mdd.common.struct.md;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.common.facets.IValueFacetRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.common.value.ValueRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdList;
import com.e1c.g5rt.types.IG5Type;

public interface IFieldExRtMetadata {

	MdList<String> names();

	MdList<IG5Type> types();

	boolean isReadOnly();

	boolean isOverride();

	MdList<String> annotations();

	MdList<IValueFacetRtMetadata> primaryFacets();

	MdList<IValueFacetRtMetadata> secondaryFacets();

	@Nullable
	ValueRtMetadata initValue();
}
