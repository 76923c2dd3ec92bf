/*
 * Dagger-generated factory for the IStructureLayoutExProvider binding. get takes a
 * StructureLayoutExSource and an RtMetadataSnapshot from their providers and passes them to
 * AppRuntimeModule.provideLayoutExProvider. The result goes through checkNotNullFromProvides, so a
 * null from that method fails with an exception instead of being injected. The layout provider and
 * struct lookup factories in this package both take this binding as input.
 */
package com.e1c.g5rt.appengine.core.runtime.component;

import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.appengine.core.runtime.api.StructureLayoutExSource;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutExProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class StructureLayoutExProviderFactory implements Factory<IStructureLayoutExProvider> {
  private final Provider<StructureLayoutExSource> sourceProvider;

  private final Provider<RtMetadataSnapshot> snapshotProvider;

  public StructureLayoutExProviderFactory(Provider<StructureLayoutExSource> sourceProvider,
      Provider<RtMetadataSnapshot> snapshotProvider) {
    this.sourceProvider = sourceProvider;
    this.snapshotProvider = snapshotProvider;
  }

  @Override
  public IStructureLayoutExProvider get() {
    // A source and a snapshot are requested again on every call; whether they are new objects
    // depends on the scope of those bindings.
    return provideLayoutExProvider(sourceProvider.get(), snapshotProvider.get());
  }

  public static StructureLayoutExProviderFactory create(
      Provider<StructureLayoutExSource> sourceProvider,
      Provider<RtMetadataSnapshot> snapshotProvider) {
    return new StructureLayoutExProviderFactory(sourceProvider, snapshotProvider);
  }

  public static IStructureLayoutExProvider provideLayoutExProvider(
      StructureLayoutExSource source, RtMetadataSnapshot snapshot) {
    return Preconditions.checkNotNullFromProvides(AppRuntimeModule.provideLayoutExProvider(source, snapshot));
  }
}
