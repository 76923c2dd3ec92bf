// Stand-in for the outside runtime API: creates one kind of value facet from its metadata.
package com.e1c.g5rt.appengine.core.runtime.api.spi;

import com.e1c.g5rt.appengine.core.mdd.common.facets.IValueFacetRtMetadata;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.types.facets.IValueFacet;

public interface FacetResolver<M extends IValueFacetRtMetadata, F extends IValueFacet<?>>
{
	boolean supports(IValueFacetRtMetadata md);

	F createFacet(M md, RtMetadataSnapshot snapshot);
}
