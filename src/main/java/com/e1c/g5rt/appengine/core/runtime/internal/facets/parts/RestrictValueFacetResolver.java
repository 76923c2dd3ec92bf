/*
 * Builds a RestrictValueFacet by evaluating the metadata's restricted value against the snapshot
 * through an injected InitValueEvaluator. The dispatcher picks it through supports, and the same
 * snapshot flows from the dispatcher call into the evaluator.
 */
package com.e1c.g5rt.appengine.core.runtime.internal.facets.parts;

import com.e1c.g5rt.appengine.core.mdd.common.facets.IRestrictValueFacetRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.common.facets.IValueFacetRtMetadata;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.appengine.core.runtime.api.InitValueEvaluator;
import com.e1c.g5rt.appengine.core.runtime.api.spi.FacetResolver;
import com.e1c.g5rt.types.facets.RestrictValueFacet;

import javax.inject.Inject;

/**
 * Разрезолвить {@link IRestrictValueFacetRtMetadata} в {@link RestrictValueFacet}.
 */
public final class RestrictValueFacetResolver implements
		FacetResolver<IRestrictValueFacetRtMetadata, RestrictValueFacet> {

	/**
	 * The evaluator that turns the metadata's restricted-value description into a runtime value
	 * for the given snapshot.
	 */
	private final InitValueEvaluator valueResolver;

	@Inject
	RestrictValueFacetResolver(InitValueEvaluator valueResolver) {
		this.valueResolver = valueResolver;
	}

	@Override
	public boolean supports(IValueFacetRtMetadata facet) {
		// The instanceof test turns down null and accepts any implementation of
		// IRestrictValueFacetRtMetadata.
		return facet instanceof IRestrictValueFacetRtMetadata;
	}

	@Override
	public RestrictValueFacet createFacet(IRestrictValueFacetRtMetadata facet,
			RtMetadataSnapshot snapshot) {
		// Evaluation happens on every createFacet call, with no caching, so the result follows the
		// snapshot passed in. Exceptions from the evaluator pass through uncaught.
		var value = this.valueResolver.resolve(facet.restrictedValue(), snapshot);
		return new RestrictValueFacet(value);
	}
}
