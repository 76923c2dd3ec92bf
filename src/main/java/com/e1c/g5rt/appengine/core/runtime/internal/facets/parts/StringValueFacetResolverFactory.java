/*
 * Dagger factory for StringValueFacetResolver. create returns one shared factory, while get and
 * newInstance build a separate resolver on every call.
 */
package com.e1c.g5rt.appengine.core.runtime.internal.facets.parts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
		"unchecked",
		"rawtypes"
})
public final class StringValueFacetResolverFactory implements Factory<StringValueFacetResolver> {
	@Override
	public StringValueFacetResolver get() {
		return newInstance();
	}

	public static StringValueFacetResolverFactory create() {
		return InstanceHolder.INSTANCE;
	}

	public static StringValueFacetResolver newInstance() {
		return new StringValueFacetResolver();
	}

	// Because the holder class is nested, the shared factory is built only when create is first
	// called.
	private static final class InstanceHolder {
		private static final StringValueFacetResolverFactory INSTANCE = new StringValueFacetResolverFactory();
	}
}
