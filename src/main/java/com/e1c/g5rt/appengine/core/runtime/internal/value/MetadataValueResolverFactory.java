/*
 * Dagger factory that builds a new MetadataValueResolver on every get call, fetching the converter
 * set from the provider each time instead of caching it. create wraps a provider in a factory, and
 * newInstance builds a resolver directly from a given set.
 */
package com.e1c.g5rt.appengine.core.runtime.internal.value;

import com.e1c.g5rt.appengine.core.runtime.api.spi.ValueConverter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

@DaggerGenerated
public final class MetadataValueResolverFactory implements Factory<MetadataValueResolver> {
  private final Provider<Set<ValueConverter<?, ?>>> provider;

  public MetadataValueResolverFactory(Provider<Set<ValueConverter<?, ?>>> provider) {
    this.provider = provider;
  }

  public MetadataValueResolver createInstance() {
    // The provider is asked again on each call, so the resolver receives whatever set the provider
    // returns at that moment.
    return newInstance(provider.get());
  }

  public static MetadataValueResolverFactory create(
      Provider<Set<ValueConverter<?, ?>>> provider) {
    return new MetadataValueResolverFactory(provider);
  }

  public static MetadataValueResolver newInstance(Set<ValueConverter<?, ?>> converters) {
    return new MetadataValueResolver(converters);
  }

  @Override
  public MetadataValueResolver get() {
    return createInstance();
  }
}
