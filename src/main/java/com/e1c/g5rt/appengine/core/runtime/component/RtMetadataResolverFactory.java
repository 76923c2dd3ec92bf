/*
 * Supplies the IRtMetadataResolver by calling ApplicationModule.provideMetadataResolver on each
 * get, so RtMetadataProviderFactory receives whatever that module method returns.
 */
package com.e1c.g5rt.appengine.core.runtime.component;

import com.e1c.g5rt.appengine.core.rtmetadata.api.IRtMetadataResolver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class RtMetadataResolverFactory implements Factory<IRtMetadataResolver> {
  private final ApplicationModule component;

  public RtMetadataResolverFactory(ApplicationModule component) {
    this.component = component;
  }

  @Override
  public IRtMetadataResolver get() {
    return provide();
  }

  public IRtMetadataResolver provide() {
    return provideRtMetadataResolver(component);
  }

  public static RtMetadataResolverFactory create(ApplicationModule component) {
    return new RtMetadataResolverFactory(component);
  }

  /**
   * A null resolver from the module fails here through checkNotNullFromProvides instead of failing
   * later inside createProvider.
   */
  public static IRtMetadataResolver provideRtMetadataResolver(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMetadataResolver());
  }
}
