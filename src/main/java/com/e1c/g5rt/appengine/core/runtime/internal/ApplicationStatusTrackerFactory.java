/*
 * Builds ApplicationStatusTracker instances for Dagger's Factory contract. get pulls a store and a
 * container-info provider from the injected Providers on every call and passes them to
 * newInstance, so each call yields a new tracker; create wraps providers into a factory.
 */
package com.e1c.g5rt.appengine.core.runtime.internal;

import com.e1c.g5rt.appengine.core.runtime.api.ApplicationPropertyStore;
import com.e1c.g5rt.appengine.core.runtime.espi.IContainerInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationStatusTrackerFactory implements Factory<ApplicationStatusTracker> {
  private final Provider<ApplicationPropertyStore> storeProvider;

  private final Provider<IContainerInfoProvider> containerInfoProvider;

  public ApplicationStatusTrackerFactory(Provider<ApplicationPropertyStore> storeProvider,
      Provider<IContainerInfoProvider> containerInfoProvider) {
    this.storeProvider = storeProvider;
    this.containerInfoProvider = containerInfoProvider;
  }

  @Override
  public ApplicationStatusTracker get() {
    // No instance is cached here; any sharing comes from the providers or the component's scoping.
    return newInstance(storeProvider.get(), containerInfoProvider.get());
  }

  public static ApplicationStatusTrackerFactory create(
      Provider<ApplicationPropertyStore> storeProvider,
      Provider<IContainerInfoProvider> containerInfoProvider) {
    return new ApplicationStatusTrackerFactory(storeProvider, containerInfoProvider);
  }

  public static ApplicationStatusTracker newInstance(ApplicationPropertyStore store,
      IContainerInfoProvider containerInfo) {
    // Direct construction path, usable without Providers.
    return new ApplicationStatusTracker(store, containerInfo);
  }
}
