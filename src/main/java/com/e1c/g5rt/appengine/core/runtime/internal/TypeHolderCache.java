/*
 * Caches one type holder per TypeKey and creates each holder on first request, using the first
 * provider whose type class equals the key's type class. The provider set is resolved lazily, only
 * on the first cache miss.
 */
package com.e1c.g5rt.appengine.core.runtime.internal;

import com.e1c.g5rt.appengine.core.mdd.common.types.TypeKey;
import com.e1c.g5rt.appengine.core.runtime.ValueResolver;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeComponent;
import com.e1c.g5rt.appengine.core.runtime.api.spi.TypeHolderProvider;
import com.e1c.g5rt.types.vals.IG5TypeHolder;

import dagger.Lazy;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import java8.util.Maps;

import javax.inject.Inject;

/**
 * Runtime-level cache of type holders created by the registered {@link TypeHolderProvider}s.
 */
@RuntimeComponent
public final class TypeHolderCache implements ValueResolver {
	/**
	 * Lazy, so the provider set is not built until a key first misses the cache.
	 */
	private final Lazy<Set<TypeHolderProvider<?>>> typeProviders;
	/**
	 * A plain HashMap with initial capacity 50 that holds each created holder for the life of this
	 * component.
	 */
	private final Map<TypeKey, Object> cache = new HashMap<>(50);
	
	@Inject
	TypeHolderCache(Lazy<Set<TypeHolderProvider<?>>> typeProviders) {
		this.typeProviders = typeProviders;
	}

	@Override
	public <T extends IG5TypeHolder> T resolve(TypeKey typeKey) {
		// The cast is unchecked, so the caller chooses T; a holder of another type fails with
		// ClassCastException only where the caller uses the result.
		return (T) Maps.computeIfAbsent(cache, typeKey, key -> {
			for (TypeHolderProvider<?> provider : this.typeProviders.get()) {
				// Providers are matched by exact class equality, not subtyping, and the first
				// match in set order creates the holder.
				if(key.getTypeClass().equals(provider.getTypeClass())) {
					return provider.createHolder(key);
				}
			}
			// When no provider matches the key's type class, the exception carries that class name
			// and propagates to the caller.
			throw new IllegalStateException(key.getTypeClass().getName());
		});
	}
}
