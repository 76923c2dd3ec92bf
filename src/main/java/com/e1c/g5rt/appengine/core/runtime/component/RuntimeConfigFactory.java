/*
 * Exposes the ErrorContextFactory stored in ComponentModule under the runtime config binding,
 * which the builder defaults to ExceptionEventInfoFactory when none is given.
 */
package com.e1c.g5rt.appengine.core.runtime.component;

import com.e1c.g5rt.appengine.core.runtime.api.ExceptionEvents.ErrorContextFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class RuntimeConfigFactory implements Factory<ErrorContextFactory> {
  private final ComponentModule module;

  public RuntimeConfigFactory(ComponentModule module) {
    this.module = module;
  }

  @Override
  public ErrorContextFactory get() {
    return provide();
  }

  public ErrorContextFactory provide() {
    return provideRuntimeConfig(module);
  }

  public static RuntimeConfigFactory create(ComponentModule module) {
    return new RuntimeConfigFactory(module);
  }

  /**
   * Delegates to provideRuntimeConfig and throws a NullPointerException through
   * checkNotNullFromProvides if it yields null.
   */
  public static ErrorContextFactory provideRuntimeConfig(ComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRuntimeConfig());
  }
}
