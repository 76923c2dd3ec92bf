/*
 * Dagger factory for FacetResolverDispatcher that draws the resolver set from a provider. get
 * reads the provider on every call, so each call gives a new dispatcher over whatever set the
 * provider returns at that moment.
 */
package com.e1c.g5rt.appengine.core.runtime.internal.facets;

import com.e1c.g5rt.appengine.core.runtime.api.spi.FacetResolver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
		"unchecked",
		"rawtypes"
})
public final class FacetResolverDispatcherFactory implements Factory<FacetResolverDispatcher> {
	private final Provider<Set<FacetResolver<?, ?>>> resolversProvider;

	public FacetResolverDispatcherFactory(Provider<Set<FacetResolver<?, ?>>> resolversProvider) {
		this.resolversProvider = resolversProvider;
	}

	@Override
	public FacetResolverDispatcher get() {
		return newInstance(resolversProvider.get());
	}

	public static FacetResolverDispatcherFactory create(
			Provider<Set<FacetResolver<?, ?>>> resolversProvider) {
		return new FacetResolverDispatcherFactory(resolversProvider);
	}

	// Lets callers that already hold the resolver set build a dispatcher without going through a
	// provider.
	public static FacetResolverDispatcher newInstance(Set<FacetResolver<?, ?>> resolvers) {
		return new FacetResolverDispatcher(resolvers);
	}
}
