/*
 * Turns date facet metadata into a DateValueFacet that carries the metadata's precision and
 * precision control. The dispatcher chooses this resolver through supports and only then calls
 * createFacet.
 */
package com.e1c.g5rt.appengine.core.runtime.internal.facets.parts;

import com.e1c.g5rt.appengine.core.mdd.common.facets.IDateFacetRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.common.facets.IValueFacetRtMetadata;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.appengine.core.runtime.api.spi.FacetResolver;
import com.e1c.g5rt.types.facets.DateValueFacet;

import javax.inject.Inject;

/**
 * Разрезолвить {@link IDateFacetRtMetadata} в {@link DateValueFacet}.
 */
public final class DateValueFacetResolver implements
		FacetResolver<IDateFacetRtMetadata, DateValueFacet> {

	@Inject
	DateValueFacetResolver() {
	}

	@Override
	public boolean supports(IValueFacetRtMetadata facet) {
		// The instanceof test turns down null and accepts any implementation of
		// IDateFacetRtMetadata.
		return facet instanceof IDateFacetRtMetadata;
	}

	@Override
	public DateValueFacet createFacet(IDateFacetRtMetadata facet, RtMetadataSnapshot snapshot) {
		// The snapshot goes unused, since both constructor arguments come straight from the
		// metadata.
		return new DateValueFacet(facet.precision(), facet.precisionControl());
	}
}
