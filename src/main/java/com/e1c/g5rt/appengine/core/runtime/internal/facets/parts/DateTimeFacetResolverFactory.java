/*
 * Dagger factory for DateTimeFacetResolver. create returns one shared factory, while get and
 * newInstance build a new resolver on each call.
 */
package com.e1c.g5rt.appengine.core.runtime.internal.facets.parts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
		"unchecked",
		"rawtypes"
})
public final class DateTimeFacetResolverFactory implements Factory<DateTimeFacetResolver> {
	@Override
	public DateTimeFacetResolver get() {
		return newInstance();
	}

	public static DateTimeFacetResolverFactory create() {
		return InstanceHolder.INSTANCE;
	}

	public static DateTimeFacetResolver newInstance() {
		return new DateTimeFacetResolver();
	}

	// Because the holder class is nested, the shared factory is built only when create first
	// touches it.
	private static final class InstanceHolder {
		private static final DateTimeFacetResolverFactory INSTANCE = new DateTimeFacetResolverFactory();
	}
}
