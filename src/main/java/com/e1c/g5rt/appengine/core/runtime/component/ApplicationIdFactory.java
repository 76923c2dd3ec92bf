/*
 * Supplies the G5ApplicationId by asking ApplicationModule.provideApplicationId on every request,
 * keeping no copy of its own.
 */
package com.e1c.g5rt.appengine.core.runtime.component;

import com.e1c.g5rt.appengine.core.variant.shared.application.G5ApplicationId;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ApplicationIdFactory implements Factory<G5ApplicationId> {
  private final ApplicationModule component;

  public ApplicationIdFactory(ApplicationModule component) {
    this.component = component;
  }

  @Override
  public G5ApplicationId get() {
    return provide();
  }

  public G5ApplicationId provide() {
    return provideApplicationId(component);
  }

  public static ApplicationIdFactory create(ApplicationModule component) {
    return new ApplicationIdFactory(component);
  }

  /**
   * Static form that instance calls reuse; a null identifier from the module makes
   * checkNotNullFromProvides throw a NullPointerException rather than inject null.
   */
  public static G5ApplicationId provideApplicationId(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationId());
  }
}
