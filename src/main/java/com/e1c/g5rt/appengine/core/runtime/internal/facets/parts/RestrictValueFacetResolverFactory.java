/*
 * Dagger factory for RestrictValueFacetResolver. get reads the InitValueEvaluator provider again
 * on each call and wraps the result in a new resolver.
 */
package com.e1c.g5rt.appengine.core.runtime.internal.facets.parts;

import com.e1c.g5rt.appengine.core.runtime.api.InitValueEvaluator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
		"unchecked",
		"rawtypes"
})
public final class RestrictValueFacetResolverFactory implements Factory<RestrictValueFacetResolver> {
	private final Provider<InitValueEvaluator> valueResolverProvider;

	public RestrictValueFacetResolverFactory(Provider<InitValueEvaluator> valueResolverProvider) {
		this.valueResolverProvider = valueResolverProvider;
	}

	@Override
	public RestrictValueFacetResolver get() {
		return newInstance(valueResolverProvider.get());
	}

	public static RestrictValueFacetResolverFactory create(
			Provider<InitValueEvaluator> valueResolverProvider) {
		return new RestrictValueFacetResolverFactory(valueResolverProvider);
	}

	// Creates the resolver from an evaluator the caller already has, without going through a
	// provider.
	public static RestrictValueFacetResolver newInstance(InitValueEvaluator valueResolver) {
		return new RestrictValueFacetResolver(valueResolver);
	}
}
