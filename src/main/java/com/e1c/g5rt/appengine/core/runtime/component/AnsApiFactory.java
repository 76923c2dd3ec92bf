/*
 * Supplies AnsApi instances for dependency injection by calling
 * ApplicationModule.provideAnsService on every get or provide call, with no caching in this class.
 */
package com.e1c.g5rt.appengine.core.runtime.component;

import com.e1c.g5rt.appengine.ans.espi.AnsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AnsApiFactory implements Factory<AnsApi> {
  private final ApplicationModule component;

  public AnsApiFactory(ApplicationModule component) {
    this.component = component;
  }

  @Override
  public AnsApi get() {
    return provide();
  }

  public AnsApi provide() {
    return provideAnsApi(component);
  }

  public static AnsApiFactory create(ApplicationModule component) {
    return new AnsApiFactory(component);
  }

  /**
   * Static path used by provide; Dagger's checkNotNullFromProvides throws a NullPointerException
   * if the module returns null.
   */
  public static AnsApi provideAnsApi(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnsService());
  }
}
