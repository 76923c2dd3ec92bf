/*
 * Supplies the PermissionsService by calling ApplicationModule.providePermissionsService on each
 * request and keeps no cached instance.
 */
package com.e1c.g5rt.appengine.core.runtime.component;

import com.e1c.g5rt.appengine.core.permissions.espi.PermissionsService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class PermissionsServiceFactory implements Factory<PermissionsService> {
  private final ApplicationModule component;

  public PermissionsServiceFactory(ApplicationModule component) {
    this.component = component;
  }

  @Override
  public PermissionsService get() {
    return provide();
  }

  public PermissionsService provide() {
    return providePermissionsService(component);
  }

  public static PermissionsServiceFactory create(ApplicationModule component) {
    return new PermissionsServiceFactory(component);
  }

  /**
   * Static path reused by provide; checkNotNullFromProvides turns a null service into a
   * NullPointerException at injection time.
   */
  public static PermissionsService providePermissionsService(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePermissionsService());
  }
}
