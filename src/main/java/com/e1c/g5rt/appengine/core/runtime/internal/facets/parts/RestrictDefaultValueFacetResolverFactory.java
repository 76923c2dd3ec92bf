/*
 * Dagger factory for RestrictDefaultValueFacetResolver. It holds a provider of InitValueEvaluator
 * and reads it again on each get. Every call builds a new resolver, and whether the evaluator
 * instance is shared depends on the provider.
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
public final class RestrictDefaultValueFacetResolverFactory implements Factory<RestrictDefaultValueFacetResolver> {
	private final Provider<InitValueEvaluator> valueResolverProvider;

	public RestrictDefaultValueFacetResolverFactory(
			Provider<InitValueEvaluator> valueResolverProvider) {
		this.valueResolverProvider = valueResolverProvider;
	}

	@Override
	public RestrictDefaultValueFacetResolver get() {
		return newInstance(valueResolverProvider.get());
	}

	public static RestrictDefaultValueFacetResolverFactory create(
			Provider<InitValueEvaluator> valueResolverProvider) {
		return new RestrictDefaultValueFacetResolverFactory(valueResolverProvider);
	}

	// Builds the resolver straight from an evaluator the caller already has, bypassing the
	// provider.
	public static RestrictDefaultValueFacetResolver newInstance(InitValueEvaluator valueResolver) {
		return new RestrictDefaultValueFacetResolver(valueResolver);
	}
}
