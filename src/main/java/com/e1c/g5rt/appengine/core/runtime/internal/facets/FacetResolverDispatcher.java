/*
 * Builds a concrete value facet from runtime facet metadata by asking each injected FacetResolver
 * whether it supports the metadata and handing creation to the first that does. The injected set
 * is its only state, and the snapshot passes through unchanged to the chosen resolver.
 */
package com.e1c.g5rt.appengine.core.runtime.internal.facets;

import com.e1c.g5rt.appengine.core.mdd.common.facets.IValueFacetRtMetadata;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.appengine.core.runtime.api.ValueFacetFactory;
import com.e1c.g5rt.appengine.core.runtime.api.spi.FacetResolver;
import com.e1c.g5rt.types.facets.IValueFacet;

import java.util.Set;

import javax.inject.Inject;

/**
 * Разрезолвить {@link IValueFacet} по его {@link IValueFacetRtMetadata}
 */
public final class FacetResolverDispatcher implements ValueFacetFactory {

	private final Set<FacetResolver<?, ?>> resolvers;

	@Inject
	FacetResolverDispatcher(Set<FacetResolver<?, ?>> resolvers) {
		this.resolvers = resolvers;
	}

	@Override
	public IValueFacet<?> createFacet(IValueFacetRtMetadata md, RtMetadataSnapshot snap) {
		// The loop uses the raw type, so supports is the only check that md fits the resolver's
		// metadata type. When several resolvers accept, the set's iteration order decides. An
		// empty set, or unclaimed metadata, ends in IllegalArgumentException.
		for (FacetResolver resolver : this.resolvers)
			if (resolver.supports(md))
				return resolver.createFacet(md, snap);
		throw new IllegalArgumentException("Wrong facet md " + md.toString());
	}

}
