/*
 * Builds ApplicationUpdateService instances for Dagger's Factory contract. get pulls an
 * application id, a property store and a data migration manager from the injected Providers on
 * each call and passes them to newInstance; create wraps the providers into a factory. The factory
 * lives in the service's package because the service's constructor is package-private.
 */
package com.e1c.g5rt.appengine.core.runtime.internal;

import com.e1c.g5rt.appengine.core.datalayer.runtime.DataMigrationManager;
import com.e1c.g5rt.appengine.core.runtime.api.ApplicationPropertyStore;
import com.e1c.g5rt.appengine.core.variant.shared.application.G5ApplicationId;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationUpdateServiceFactory implements Factory<ApplicationUpdateService> {
  private final Provider<G5ApplicationId> appIdProvider;

  private final Provider<ApplicationPropertyStore> storeProvider;

  private final Provider<DataMigrationManager> dataLayerProvider;

  public ApplicationUpdateServiceFactory(Provider<G5ApplicationId> appIdProvider,
      Provider<ApplicationPropertyStore> storeProvider,
      Provider<DataMigrationManager> dataLayerProvider) {
    this.appIdProvider = appIdProvider;
    this.storeProvider = storeProvider;
    this.dataLayerProvider = dataLayerProvider;
  }

  @Override
  public ApplicationUpdateService get() {
    // A new service is built on every call; any application-scoped reuse depends on the component
    // wrapping this factory.
    return newInstance(appIdProvider.get(), storeProvider.get(), dataLayerProvider.get());
  }

  public static ApplicationUpdateServiceFactory create(Provider<G5ApplicationId> appIdProvider,
      Provider<ApplicationPropertyStore> storeProvider,
      Provider<DataMigrationManager> dataLayerProvider) {
    return new ApplicationUpdateServiceFactory(appIdProvider, storeProvider, dataLayerProvider);
  }

  public static ApplicationUpdateService newInstance(G5ApplicationId appId,
      ApplicationPropertyStore store, DataMigrationManager dataLayer) {
    // Reaches the package-private constructor of ApplicationUpdateService directly, without
    // Providers.
    return new ApplicationUpdateService(appId, store, dataLayer);
  }
}
