/*
 * Creates an IRtMetadataProvider by fetching an IRtMetadataResolver and an RtMetadataSnapshot from
 * their injected providers and passing both to RtMetadataModule.provideRtMetadataProvider, which
 * calls resolver.createProvider with the snapshot. Each get fetches both inputs again and asks the
 * resolver again.
 */
package com.e1c.g5rt.appengine.core.runtime.component;

import com.e1c.g5rt.appengine.core.rtmetadata.api.IRtMetadataProvider;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IRtMetadataResolver;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class RtMetadataProviderFactory implements Factory<IRtMetadataProvider> {
  private final Provider<IRtMetadataResolver> resolverProvider;

  private final Provider<RtMetadataSnapshot> rtMetadataSnapshotProvider;

  public RtMetadataProviderFactory(Provider<IRtMetadataResolver> resolverProvider,
      Provider<RtMetadataSnapshot> rtMetadataSnapshotProvider) {
    this.resolverProvider = resolverProvider;
    this.rtMetadataSnapshotProvider = rtMetadataSnapshotProvider;
  }

  @Override
  public IRtMetadataProvider get() {
    return provide();
  }

  /**
   * The resolver is obtained before the snapshot; any failure in either provider propagates out of
   * this call before createProvider runs.
   */
  public IRtMetadataProvider provide() {
    return provideRtMetadataProvider(resolverProvider.get(), rtMetadataSnapshotProvider.get());
  }

  public static RtMetadataProviderFactory create(Provider<IRtMetadataResolver> resolverProvider,
      Provider<RtMetadataSnapshot> rtMetadataSnapshotProvider) {
    return new RtMetadataProviderFactory(resolverProvider, rtMetadataSnapshotProvider);
  }

  /**
   * Static form for callers that already have a resolver and a snapshot; a null from
   * createProvider makes checkNotNullFromProvides throw a NullPointerException.
   */
  public static IRtMetadataProvider provideRtMetadataProvider(IRtMetadataResolver resolver,
      RtMetadataSnapshot rtMetadataSnapshot) {
    return Preconditions.checkNotNullFromProvides(RtMetadataModule.provideRtMetadataProvider(resolver, rtMetadataSnapshot));
  }
}
