/*
 * Dagger factory for RequestInfo that takes the runtime and the request registry from providers
 * each time get() is called.
 */
package com.e1c.g5rt.appengine.core.runtime.internal;

import com.e1c.g5rt.appengine.core.runtime.api.AppRuntime;
import com.e1c.g5rt.appengine.core.runtime.internal.infobase.DefaultRequestRegistry;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RequestInfoFactory implements Factory<RequestInfo> {
  private final Provider<AppRuntime> runtimeProvider;

  private final Provider<DefaultRequestRegistry> requestRegistryProvider;

  public RequestInfoFactory(Provider<AppRuntime> runtimeProvider,
      Provider<DefaultRequestRegistry> requestRegistryProvider) {
    this.runtimeProvider = runtimeProvider;
    this.requestRegistryProvider = requestRegistryProvider;
  }

  @Override
  public RequestInfo get() {
    return newInstance(runtimeProvider.get(), requestRegistryProvider.get());
  }

  // Static equivalent of the constructor, taking the runtime provider first and the registry
  // provider second.
  public static RequestInfoFactory create(Provider<AppRuntime> runtimeProvider,
      Provider<DefaultRequestRegistry> requestRegistryProvider) {
    return new RequestInfoFactory(runtimeProvider, requestRegistryProvider);
  }

  // Builds RequestInfo directly from values; being in the same package gives it access to the
  // package-private constructor.
  public static RequestInfo newInstance(AppRuntime runtime, DefaultRequestRegistry requestRegistry) {
    return new RequestInfo(runtime, requestRegistry);
  }
}
