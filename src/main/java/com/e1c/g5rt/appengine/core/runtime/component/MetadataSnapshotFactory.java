/*
 * Dagger Factory for RtMetadataSnapshot. On every get() it asks its Provider for the AppRuntime
 * and reads the snapshot from it via AppRuntimeModule.provideMetadataSnapshot.
 */
package com.e1c.g5rt.appengine.core.runtime.component;

import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.appengine.core.runtime.api.AppRuntime;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class MetadataSnapshotFactory implements Factory<RtMetadataSnapshot> {
  private final Provider<AppRuntime> runtimeProvider;

  public MetadataSnapshotFactory(Provider<AppRuntime> runtimeProvider) {
    this.runtimeProvider = runtimeProvider;
  }

  @Override
  public RtMetadataSnapshot get() {
    return provideMetadataSnapshot(runtimeProvider.get());
  }

  public static MetadataSnapshotFactory create(Provider<AppRuntime> runtimeProvider) {
    return new MetadataSnapshotFactory(runtimeProvider);
  }

  /**
   * If a runtime's getMetadata returns null, this throws NullPointerException instead of passing
   * null on to layout provider construction.
   */
  public static RtMetadataSnapshot provideMetadataSnapshot(AppRuntime runtime) {
    return Preconditions.checkNotNullFromProvides(AppRuntimeModule.provideMetadataSnapshot(runtime));
  }
}
