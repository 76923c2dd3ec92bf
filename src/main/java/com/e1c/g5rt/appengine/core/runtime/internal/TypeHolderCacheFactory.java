/*
 * Dagger factory for TypeHolderCache that wraps the provider set in a Lazy before it builds each
 * cache.
 */
package com.e1c.g5rt.appengine.core.runtime.internal;

import com.e1c.g5rt.appengine.core.runtime.api.spi.TypeHolderProvider;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TypeHolderCacheFactory implements Factory<TypeHolderCache> {
  private final Provider<Set<TypeHolderProvider<?>>> typeProviders;

  public TypeHolderCacheFactory(Provider<Set<TypeHolderProvider<?>>> typeProviders) {
    this.typeProviders = typeProviders;
  }

  @Override
  public TypeHolderCache get() {
    // DoubleCheck.lazy lets each new cache fetch the provider set at most once, on its first
    // Lazy.get.
    return newInstance(DoubleCheck.lazy(typeProviders));
  }

  public static TypeHolderCacheFactory create(
      Provider<Set<TypeHolderProvider<?>>> typeProviders) {
    return new TypeHolderCacheFactory(typeProviders);
  }

  // Takes the Lazy directly, so callers decide when the set is resolved.
  public static TypeHolderCache newInstance(Lazy<Set<TypeHolderProvider<?>>> typeProviders) {
    return new TypeHolderCache(typeProviders);
  }
}
