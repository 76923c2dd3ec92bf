/*
 * Exposes the DebugInfo held by ComponentModule, returning on each get the object the module
 * received at construction.
 */
package com.e1c.g5rt.appengine.core.runtime.component;

import com.e1c.g5rt.appengine.core.debug.espi.DebugInfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DebugInfoFactory implements Factory<DebugInfo> {
  private final ComponentModule module;

  public DebugInfoFactory(ComponentModule module) {
    this.module = module;
  }

  @Override
  public DebugInfo get() {
    return provide();
  }

  public DebugInfo provide() {
    return provideDebugInfo(module);
  }

  public static DebugInfoFactory create(ComponentModule module) {
    return new DebugInfoFactory(module);
  }

  /**
   * Runs the module result through checkNotNullFromProvides, which throws on null.
   */
  public static DebugInfo provideDebugInfo(ComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDebugInfo());
  }
}
