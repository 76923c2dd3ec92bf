/*
 * Dagger factory for DefaultRequestRegistry. It holds providers for the update source and the
 * debug info and resolves both each time a registry is built. get, createRegistry and newInstance
 * all end in the package-private constructor, and nothing here caches the result, so each get call
 * yields a new registry.
 */
package com.e1c.g5rt.appengine.core.runtime.internal.infobase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import com.e1c.g5rt.appengine.core.debug.espi.DebugInfo;
import com.e1c.g5rt.appengine.core.runtime.api.ApplicationUpdateSource;

@DaggerGenerated
public final class DefaultRequestRegistryFactory implements Factory<DefaultRequestRegistry> {
  private final Provider<ApplicationUpdateSource> updateSourceProvider;

  private final Provider<DebugInfo> debugServiceProvider;

  public DefaultRequestRegistryFactory(Provider<ApplicationUpdateSource> updateSourceProvider,
      Provider<DebugInfo> debugServiceProvider) {
    this.updateSourceProvider = updateSourceProvider;
    this.debugServiceProvider = debugServiceProvider;
  }

  /**
   * Calls get on both providers on every invocation, so the providers' own scoping decides whether
   * dependencies are shared.
   */
  public DefaultRequestRegistry createRegistry() {
    return newInstance(updateSourceProvider.get(), debugServiceProvider.get());
  }

  public static DefaultRequestRegistryFactory create(Provider<ApplicationUpdateSource> updateSourceProvider,
      Provider<DebugInfo> debugServiceProvider) {
    return new DefaultRequestRegistryFactory(updateSourceProvider, debugServiceProvider);
  }

  /**
   * Takes ready dependencies instead of providers, for callers that already hold them.
   */
  public static DefaultRequestRegistry newInstance(ApplicationUpdateSource updateSource,
      DebugInfo debugService) {
    return new DefaultRequestRegistry(updateSource, debugService);
  }

  @Override
  public DefaultRequestRegistry get() {
    return createRegistry();
  }
}
