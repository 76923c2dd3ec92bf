/*
 * Dagger factory that produces a LanguageResolver, despite its name, from a language selector, the
 * app runtime and the runtime metadata provider. get() reads each provider once per call and hands
 * the values to newInstance.
 */
package com.e1c.g5rt.appengine.core.runtime.internal;

import com.e1c.g5rt.appengine.core.mdd.common.localization.LanguageSelector;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IRtMetadataProvider;
import com.e1c.g5rt.appengine.core.runtime.api.AppRuntime;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalizedRuntimeFactory implements Factory<LanguageResolver> {
  // Supplies the LanguageSelector that becomes the resolver's first constructor argument.
  private final Provider<LanguageSelector> localizationProvider;

  private final Provider<AppRuntime> runtimeProvider;

  private final Provider<IRtMetadataProvider> metadataProvider;

  public LocalizedRuntimeFactory(Provider<LanguageSelector> localizationProvider,
                                 Provider<AppRuntime> runtimeProvider, Provider<IRtMetadataProvider> metadataProvider) {
    this.localizationProvider = localizationProvider;
    this.runtimeProvider = runtimeProvider;
    this.metadataProvider = metadataProvider;
  }

  @Override
  public LanguageResolver get() {
    return newInstance(localizationProvider.get(), runtimeProvider.get(), metadataProvider.get());
  }

  public static LocalizedRuntimeFactory create(Provider<LanguageSelector> localizationProvider,
                                               Provider<AppRuntime> runtimeProvider, Provider<IRtMetadataProvider> metadataProvider) {
    return new LocalizedRuntimeFactory(localizationProvider, runtimeProvider, metadataProvider);
  }

  // Builds the resolver from ready values in selector, runtime, metadata order, matching
  // LanguageResolver's constructor.
  public static LanguageResolver newInstance(LanguageSelector localizationSelector,
                                             AppRuntime runtime, IRtMetadataProvider metadataProvider) {
    return new LanguageResolver(localizationSelector, runtime, metadataProvider);
  }
}
