/*
 * Dagger factory for DateValueFacetResolver. create hands out one shared factory, while get and
 * newInstance construct a new resolver every time.
 */
package com.e1c.g5rt.appengine.core.runtime.internal.facets.parts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
		"unchecked",
		"rawtypes"
})
public final class DateValueFacetResolverFactory implements Factory<DateValueFacetResolver> {
	@Override
	public DateValueFacetResolver get() {
		return newInstance();
	}

	public static DateValueFacetResolverFactory create() {
		return InstanceHolder.INSTANCE;
	}

	public static DateValueFacetResolver newInstance() {
		return new DateValueFacetResolver();
	}

	// Because the holder class is nested, the shared factory is created only when create first
	// reads INSTANCE.
	private static final class InstanceHolder {
		private static final DateValueFacetResolverFactory INSTANCE = new DateValueFacetResolverFactory();
	}
}
