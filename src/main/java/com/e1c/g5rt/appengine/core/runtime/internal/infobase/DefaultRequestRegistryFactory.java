package com.e1c.g5rt.appengine.core.runtime.internal.infobase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import com.e1c.g5rt.appengine.core.debug.espi.DebugInfo;
import com.e1c.g5rt.appengine.core.runtime.api.ApplicationUpdateSource;

/**
 * Each get() builds a new registry; this class does no caching of its own.
 */
@DaggerGenerated
public final class DefaultRequestRegistryFactory implements Factory<DefaultRequestRegistry> {
  private final Provider<ApplicationUpdateSource> runtimeApiProvider;

  private final Provider<DebugInfo> debugServiceProvider;

  public DefaultRequestRegistryFactory(Provider<ApplicationUpdateSource> runtimeApiProvider,
      Provider<DebugInfo> debugServiceProvider) {
    this.runtimeApiProvider = runtimeApiProvider;
    this.debugServiceProvider = debugServiceProvider;
  }

  public DefaultRequestRegistry createRegistry() {
    // Providers are queried on every call, so each registry gets whatever instances they return at
    // that moment.
    return newInstance(runtimeApiProvider.get(), debugServiceProvider.get());
  }

  public static DefaultRequestRegistryFactory create(Provider<ApplicationUpdateSource> runtimeApiProvider,
      Provider<DebugInfo> debugServiceProvider) {
    return new DefaultRequestRegistryFactory(runtimeApiProvider, debugServiceProvider);
  }

  /**
   * Builds a registry from given instances, without any providers.
   */
  public static DefaultRequestRegistry newInstance(ApplicationUpdateSource runtimeApi,
      DebugInfo debugService) {
    return new DefaultRequestRegistry(runtimeApi, debugService);
  }

  @Override
  public DefaultRequestRegistry get() {
    return createRegistry();
  }
}
