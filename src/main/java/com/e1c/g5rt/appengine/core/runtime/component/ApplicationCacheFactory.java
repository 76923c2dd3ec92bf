/*
 * Supplies the application cache by delegating each request to
 * ApplicationModule.provideApplicationCache, so any sharing of one cache instance depends on the
 * module rather than on this factory.
 */
package com.e1c.g5rt.appengine.core.runtime.component;

import com.e1c.g5rt.appengine.core.cache.espi.IG5ApplicationCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ApplicationCacheFactory implements Factory<IG5ApplicationCache> {
  private final ApplicationModule component;

  public ApplicationCacheFactory(ApplicationModule component) {
    this.component = component;
  }

  @Override
  public IG5ApplicationCache get() {
    return provide();
  }

  public IG5ApplicationCache provide() {
    return provideApplicationCache(component);
  }

  public static ApplicationCacheFactory create(ApplicationModule component) {
    return new ApplicationCacheFactory(component);
  }

  /**
   * The module result passes through checkNotNullFromProvides, so a null cache fails at injection
   * time with a NullPointerException instead of reaching consumers.
   */
  public static IG5ApplicationCache provideApplicationCache(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationCache());
  }
}
