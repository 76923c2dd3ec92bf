/*
 * Builds an MddTypesProvider by pulling an MddTypesSource and an RtMetadataSnapshot from their
 * injected providers and passing both to RtMetadataModule.provideMddTypesProvider. Both providers
 * are queried again on every get, so whether the result is shared depends on those providers and
 * on the source, not on this factory.
 */
package com.e1c.g5rt.appengine.core.runtime.component;

import com.e1c.g5rt.appengine.core.mdd.common.types.providers.MddTypesProvider;
import com.e1c.g5rt.appengine.core.mdd.common.types.providers.MddTypesSource;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class MddTypesProviderFactory implements Factory<MddTypesProvider> {
  private final Provider<MddTypesSource> sourceProvider;

  private final Provider<RtMetadataSnapshot> rtMetadataSnapshotProvider;

  public MddTypesProviderFactory(Provider<MddTypesSource> sourceProvider,
      Provider<RtMetadataSnapshot> rtMetadataSnapshotProvider) {
    this.sourceProvider = sourceProvider;
    this.rtMetadataSnapshotProvider = rtMetadataSnapshotProvider;
  }

  @Override
  public MddTypesProvider get() {
    return provide();
  }

  /**
   * The source is fetched before the snapshot; both are then handed to the static method below.
   */
  public MddTypesProvider provide() {
    return provideMddTypesProvider(sourceProvider.get(), rtMetadataSnapshotProvider.get());
  }

  public static MddTypesProviderFactory create(Provider<MddTypesSource> sourceProvider,
      Provider<RtMetadataSnapshot> rtMetadataSnapshotProvider) {
    return new MddTypesProviderFactory(sourceProvider, rtMetadataSnapshotProvider);
  }

  /**
   * Callers that already hold both values can use this directly; checkNotNullFromProvides throws a
   * NullPointerException if the source returns null.
   */
  public static MddTypesProvider provideMddTypesProvider(MddTypesSource source,
      RtMetadataSnapshot rtMetadataSnapshot) {
    return Preconditions.checkNotNullFromProvides(RtMetadataModule.provideMddTypesProvider(source, rtMetadataSnapshot));
  }
}
