/*
 * Exposes the Commons service held by ComponentModule; because provideCommons returns the field
 * set in the module's constructor, every get call yields that same object.
 */
package com.e1c.g5rt.appengine.core.runtime.component;

import com.e1c.g5rt.appengine.core.commons.Commons;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class CommonsFactory implements Factory<Commons> {
  private final ComponentModule module;

  public CommonsFactory(ComponentModule module) {
    this.module = module;
  }

  @Override
  public Commons get() {
    return provide();
  }

  public Commons provide() {
    return provideCommons(module);
  }

  public static CommonsFactory create(ComponentModule module) {
    return new CommonsFactory(module);
  }

  /**
   * Wraps the module call in checkNotNullFromProvides, which throws a NullPointerException on a
   * null result.
   */
  public static Commons provideCommons(ComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCommons());
  }
}
