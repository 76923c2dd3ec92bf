/*
 * Declares static Dagger bindings that derive metadata-based providers from one
 * RtMetadataSnapshot. Three bindings pair a source or resolver with the snapshot and ask it to
 * create a provider. The fourth re-exposes the MddTypesProvider binding under
 * ITypeSpecByIdProvider, so both types resolve to the object built by provideMddTypesProvider. All
 * methods are static and the constructor is private, so Dagger needs no module instance.
 */
package com.e1c.g5rt.appengine.core.runtime.component;

import com.e1c.g5rt.appengine.core.mdd.common.subsystems.SubsystemsProvider;
import com.e1c.g5rt.appengine.core.mdd.common.subsystems.SubsystemsSource;
import com.e1c.g5rt.appengine.core.mdd.common.types.providers.MddTypesProvider;
import com.e1c.g5rt.appengine.core.mdd.common.types.providers.MddTypesSource;
import com.e1c.g5rt.appengine.core.mdd.common.types.providers.TypesProvider;
import com.e1c.g5rt.appengine.core.mdd.common.types.providers.TypesSource;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IRtMetadataProvider;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IRtMetadataResolver;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeComponent;
import com.e1c.g5rt.types.serv.ITypeSpecByIdProvider;

import dagger.Module;
import dagger.Provides;

@Module
public final class RtMetadataModule {
  @RuntimeComponent
  @Provides
  static IRtMetadataProvider provideRtMetadataProvider(
      IRtMetadataResolver resolver,
      RtMetadataSnapshot rtMetadataSnapshot) {
    // The resolver builds the provider from the snapshot; this module adds no logic of its own.
    return resolver.createProvider(rtMetadataSnapshot);
  }

  @RuntimeComponent
  @Provides
  static MddTypesProvider provideMddTypesProvider(
      MddTypesSource source,
      RtMetadataSnapshot rtMetadataSnapshot) {
    return source.createMddTypesProvider(rtMetadataSnapshot);
  }

  @RuntimeComponent
  @Provides
  static ITypeSpecByIdProvider provideTypeSpecById(MddTypesProvider mddTypesProvider) {
    return mddTypesProvider;
  }

  @RuntimeComponent
  @Provides
  static SubsystemsProvider provideSubsystemsProvider(
      SubsystemsSource source,
      RtMetadataSnapshot rtMetadataSnapshot) {
    return source.createSubsystemsProvider(rtMetadataSnapshot);
  }

  @RuntimeComponent
  @Provides
  static TypesProvider provideTypesProvider(
      TypesSource source,
      RtMetadataSnapshot rtMetadataSnapshot) {
    return source.createTypesProvider(rtMetadataSnapshot);
  }

  /**
   * Private so the class cannot be instantiated; Dagger calls only the static provides methods.
   */
  private RtMetadataModule() {
    // Do nothing
  }
}
