// Stand-in for the outside runtime API: creates a value facet from its metadata.
package com.e1c.g5rt.appengine.core.runtime.api;

import com.e1c.g5rt.appengine.core.mdd.common.facets.IValueFacetRtMetadata;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.types.facets.IValueFacet;

public interface ValueFacetFactory
{
	IValueFacet<?> createFacet(IValueFacetRtMetadata md, RtMetadataSnapshot snapshot);
}
