/*
 * Creates a SubsystemsProvider by drawing a SubsystemsSource and an RtMetadataSnapshot from their
 * injected providers and passing both to RtMetadataModule.provideSubsystemsProvider, which calls
 * source.createSubsystemsProvider. No result is cached, so each get triggers a new creation call
 * on the source.
 */
package com.e1c.g5rt.appengine.core.runtime.component;

import com.e1c.g5rt.appengine.core.mdd.common.subsystems.SubsystemsProvider;
import com.e1c.g5rt.appengine.core.mdd.common.subsystems.SubsystemsSource;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SubsystemsProviderFactory implements Factory<SubsystemsProvider> {
  private final Provider<SubsystemsSource> sourceProvider;

  private final Provider<RtMetadataSnapshot> rtMetadataSnapshotProvider;

  public SubsystemsProviderFactory(Provider<SubsystemsSource> sourceProvider,
      Provider<RtMetadataSnapshot> rtMetadataSnapshotProvider) {
    this.sourceProvider = sourceProvider;
    this.rtMetadataSnapshotProvider = rtMetadataSnapshotProvider;
  }

  @Override
  public SubsystemsProvider get() {
    return provide();
  }

  /**
   * Fetches the source first, then the snapshot, and hands both to the static method below.
   */
  public SubsystemsProvider provide() {
    return provideSubsystemsProvider(sourceProvider.get(), rtMetadataSnapshotProvider.get());
  }

  public static SubsystemsProviderFactory create(Provider<SubsystemsSource> sourceProvider,
      Provider<RtMetadataSnapshot> rtMetadataSnapshotProvider) {
    return new SubsystemsProviderFactory(sourceProvider, rtMetadataSnapshotProvider);
  }

  /**
   * Static path usable with values already in hand; a null from createSubsystemsProvider makes
   * checkNotNullFromProvides throw a NullPointerException.
   */
  public static SubsystemsProvider provideSubsystemsProvider(SubsystemsSource source,
      RtMetadataSnapshot rtMetadataSnapshot) {
    return Preconditions.checkNotNullFromProvides(RtMetadataModule.provideSubsystemsProvider(source, rtMetadataSnapshot));
  }
}
