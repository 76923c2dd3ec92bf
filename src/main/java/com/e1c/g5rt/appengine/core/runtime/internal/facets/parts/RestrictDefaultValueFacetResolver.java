/*
 * Builds a RestrictDefaultValueFacet from metadata whose default value is first evaluated into a
 * runtime value. Unlike the plain resolvers it needs an injected InitValueEvaluator and actually
 * uses the snapshot, which the dispatcher passes through.
 */
package com.e1c.g5rt.appengine.core.runtime.internal.facets.parts;

import com.e1c.g5rt.appengine.core.mdd.common.facets.IRestrictDefaultValueFacetRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.common.facets.IValueFacetRtMetadata;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.appengine.core.runtime.api.InitValueEvaluator;
import com.e1c.g5rt.appengine.core.runtime.api.spi.FacetResolver;
import com.e1c.g5rt.types.facets.RestrictDefaultValueFacet;

import javax.inject.Inject;

/**
 * Разрезолвить {@link IRestrictDefaultValueFacetRtMetadata} в {@link RestrictDefaultValueFacet}.
 */
public final class RestrictDefaultValueFacetResolver implements
		FacetResolver<IRestrictDefaultValueFacetRtMetadata, RestrictDefaultValueFacet> {

	/**
	 * The evaluator that turns the metadata's default-value description into a runtime value
	 * against a given snapshot.
	 */
	private final InitValueEvaluator valueResolver;

	@Inject
	RestrictDefaultValueFacetResolver(InitValueEvaluator valueResolver) {
		this.valueResolver = valueResolver;
	}

	@Override
	public boolean supports(IValueFacetRtMetadata facet) {
		// The instanceof test turns down null and accepts any implementation of
		// IRestrictDefaultValueFacetRtMetadata.
		return facet instanceof IRestrictDefaultValueFacetRtMetadata;
	}

	@Override
	public RestrictDefaultValueFacet createFacet(IRestrictDefaultValueFacetRtMetadata facet,
			RtMetadataSnapshot snapshot) {
		// The default is evaluated against the snapshot given to this call, not one kept in the
		// resolver. Neither this method nor the dispatcher catches exceptions from the evaluator,
		// so they reach the caller unchanged.
		var value = this.valueResolver.resolve(facet.defaultValue(), snapshot);
		return new RestrictDefaultValueFacet(value);
	}
}
