/*
 * Turns date-time facet metadata into a DateTimeValueFacet that carries the metadata's precision
 * and precision control. The dispatcher calls supports first and calls createFacet only when
 * supports returns true.
 */
package com.e1c.g5rt.appengine.core.runtime.internal.facets.parts;

import com.e1c.g5rt.appengine.core.mdd.common.facets.IDateTimeFacetRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.common.facets.IValueFacetRtMetadata;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.appengine.core.runtime.api.spi.FacetResolver;
import com.e1c.g5rt.types.facets.DateTimeValueFacet;

import javax.inject.Inject;

/**
 * Разрезолвить {@link IDateTimeFacetRtMetadata} в {@link DateTimeValueFacet}.
 */
public final class DateTimeFacetResolver implements
		FacetResolver<IDateTimeFacetRtMetadata, DateTimeValueFacet> {

	@Inject
	DateTimeFacetResolver() {
	}

	@Override
	public boolean supports(IValueFacetRtMetadata facet) {
		// The instanceof test turns down null and accepts any implementation of
		// IDateTimeFacetRtMetadata.
		return facet instanceof IDateTimeFacetRtMetadata;
	}

	@Override
	public DateTimeValueFacet createFacet(IDateTimeFacetRtMetadata facet, RtMetadataSnapshot snapshot) {
		// Ignores the snapshot, because the facet needs nothing beyond these two metadata values.
		return new DateTimeValueFacet(facet.precision(), facet.precisionControl());
	}
}
