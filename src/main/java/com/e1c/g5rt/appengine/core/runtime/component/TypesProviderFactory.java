/*
 * Creates a TypesProvider by taking a TypesSource and an RtMetadataSnapshot from their injected
 * providers and passing both to RtMetadataModule.provideTypesProvider, which calls
 * source.createTypesProvider. Nothing is cached, so every get asks the source again.
 */
package com.e1c.g5rt.appengine.core.runtime.component;

import com.e1c.g5rt.appengine.core.mdd.common.types.providers.TypesProvider;
import com.e1c.g5rt.appengine.core.mdd.common.types.providers.TypesSource;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class TypesProviderFactory implements Factory<TypesProvider> {
  private final Provider<TypesSource> sourceProvider;

  private final Provider<RtMetadataSnapshot> rtMetadataSnapshotProvider;

  public TypesProviderFactory(Provider<TypesSource> sourceProvider,
      Provider<RtMetadataSnapshot> rtMetadataSnapshotProvider) {
    this.sourceProvider = sourceProvider;
    this.rtMetadataSnapshotProvider = rtMetadataSnapshotProvider;
  }

  @Override
  public TypesProvider get() {
    return provide();
  }

  /**
   * The source is fetched before the snapshot, then both are passed to the static method below.
   */
  public TypesProvider provide() {
    return provideTypesProvider(sourceProvider.get(), rtMetadataSnapshotProvider.get());
  }

  public static TypesProviderFactory create(Provider<TypesSource> sourceProvider,
      Provider<RtMetadataSnapshot> rtMetadataSnapshotProvider) {
    return new TypesProviderFactory(sourceProvider, rtMetadataSnapshotProvider);
  }

  /**
   * Static form for direct use; a null from createTypesProvider makes checkNotNullFromProvides
   * throw a NullPointerException.
   */
  public static TypesProvider provideTypesProvider(TypesSource source,
      RtMetadataSnapshot rtMetadataSnapshot) {
    return Preconditions.checkNotNullFromProvides(RtMetadataModule.provideTypesProvider(source, rtMetadataSnapshot));
  }
}
