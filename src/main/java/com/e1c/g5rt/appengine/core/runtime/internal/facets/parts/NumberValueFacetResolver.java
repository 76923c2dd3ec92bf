/*
 * Turns numeric facet metadata into a NumberValueFacet by copying its digit lengths, bounds and
 * control settings. The dispatcher selects it through supports, and createFacet never reads the
 * snapshot.
 */
package com.e1c.g5rt.appengine.core.runtime.internal.facets.parts;

import com.e1c.g5rt.appengine.core.mdd.common.facets.INumberValueFacetRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.common.facets.IValueFacetRtMetadata;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.appengine.core.runtime.api.spi.FacetResolver;
import com.e1c.g5rt.types.facets.NumberValueFacet;

import javax.inject.Inject;

/**
 * Разрезолвить {@link INumberValueFacetRtMetadata} в {@link NumberValueFacet}.
 */
public final class NumberValueFacetResolver implements
		FacetResolver<INumberValueFacetRtMetadata, NumberValueFacet> {

	@Inject
	NumberValueFacetResolver() {
	}

	@Override
	public boolean supports(IValueFacetRtMetadata facet) {
		// The instanceof test turns down null and accepts any implementation of
		// INumberValueFacetRtMetadata.
		return facet instanceof INumberValueFacetRtMetadata;
	}

	@Override
	public NumberValueFacet createFacet(INumberValueFacetRtMetadata facet,
			RtMetadataSnapshot snapshot) {
		// The arguments follow the constructor order: integer length, fractional length, then
		// maxValue before minValue, then limit control and precision control. Any reordering must
		// keep the two bounds in this order.
		return new NumberValueFacet(facet.integerPartLength(),
				facet.fractionalPartLength(),
				facet.maxValue(), facet.minValue(),
				facet.limitValuesControl(),
				facet.precisionControl());
	}
}
