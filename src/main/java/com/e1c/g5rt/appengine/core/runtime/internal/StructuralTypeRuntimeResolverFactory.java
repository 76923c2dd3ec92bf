/*
 * Dagger factory that builds a StructuralTypeRuntimeResolver from a provider of the whole set of
 * support factories. get() reads the set anew on each call and passes it to newInstance.
 */
package com.e1c.g5rt.appengine.core.runtime.internal;

import com.e1c.g5rt.appengine.core.runtime.api.RuntimeSupportProvider.StructuralTypeSupportFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StructuralTypeRuntimeResolverFactory implements Factory<StructuralTypeRuntimeResolver> {
  // The full set is provided as a single value, so the resolver sees whatever set the provider
  // returns at construction time.
  private final Provider<Set<StructuralTypeSupportFactory>>
      supportsProvider;

  public StructuralTypeRuntimeResolverFactory(
      Provider<Set<StructuralTypeSupportFactory>> supportsProvider) {
    this.supportsProvider = supportsProvider;
  }

  @Override
  public StructuralTypeRuntimeResolver get() {
    return newInstance(supportsProvider.get());
  }

  public static StructuralTypeRuntimeResolverFactory create(
      Provider<Set<StructuralTypeSupportFactory>> supportsProvider) {
    return new StructuralTypeRuntimeResolverFactory(supportsProvider);
  }

  // Builds the resolver directly from a ready set of factories.
  public static StructuralTypeRuntimeResolver newInstance(
      Set<StructuralTypeSupportFactory> supports) {
    return new StructuralTypeRuntimeResolver(supports);
  }
}
