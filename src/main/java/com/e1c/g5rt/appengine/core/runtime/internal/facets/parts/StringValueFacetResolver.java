/*
 * Turns string facet metadata into a StringValueFacet that carries the maximum length and length
 * control. The dispatcher chooses it through supports before calling createFacet.
 */
package com.e1c.g5rt.appengine.core.runtime.internal.facets.parts;

import com.e1c.g5rt.appengine.core.mdd.common.facets.IStringValueFacetRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.common.facets.IValueFacetRtMetadata;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.appengine.core.runtime.api.spi.FacetResolver;
import com.e1c.g5rt.types.facets.StringValueFacet;

import javax.inject.Inject;

/**
 * Разрезолвить {@link IStringValueFacetRtMetadata} в {@link StringValueFacet}.
 */
public final class StringValueFacetResolver implements
		FacetResolver<IStringValueFacetRtMetadata, StringValueFacet> {

	@Inject
	StringValueFacetResolver() {
	}

	@Override
	public boolean supports(IValueFacetRtMetadata facet) {
		// The instanceof test turns down null and accepts any implementation of
		// IStringValueFacetRtMetadata.
		return facet instanceof IStringValueFacetRtMetadata;
	}

	@Override
	public StringValueFacet createFacet(IStringValueFacetRtMetadata facet,
			RtMetadataSnapshot snapshot) {
		// Ignores the snapshot, because both values come straight from the metadata.
		return new StringValueFacet(facet.maxLength(), facet.lengthControl());
	}

}
