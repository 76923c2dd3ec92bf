/*
 * Dagger factory for NumberValueFacetResolver. create returns a single shared factory, and get or
 * newInstance return a fresh resolver on each call.
 */
package com.e1c.g5rt.appengine.core.runtime.internal.facets.parts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
		"unchecked",
		"rawtypes"
})
public final class NumberValueFacetResolverFactory implements Factory<NumberValueFacetResolver> {
	@Override
	public NumberValueFacetResolver get() {
		return newInstance();
	}

	public static NumberValueFacetResolverFactory create() {
		return InstanceHolder.INSTANCE;
	}

	public static NumberValueFacetResolver newInstance() {
		return new NumberValueFacetResolver();
	}

	// Because the holder class is nested, the shared factory is built only on the first call to
	// create.
	private static final class InstanceHolder {
		private static final NumberValueFacetResolverFactory INSTANCE = new NumberValueFacetResolverFactory();
	}
}
