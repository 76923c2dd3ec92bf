/*
 * Supplies the AppRuntime held by an AppRuntimeModule as a Dagger Factory. Both get() and the
 * static provideRuntime read module.getRuntime() and throw NullPointerException if it returns
 * null.
 */
package com.e1c.g5rt.appengine.core.runtime.component;

import com.e1c.g5rt.appengine.core.runtime.api.AppRuntime;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AppRuntimeFactory implements Factory<AppRuntime> {
  private final AppRuntimeModule module;

  public AppRuntimeFactory(AppRuntimeModule module) {
    this.module = module;
  }

  @Override
  public AppRuntime get() {
    return provideRuntime(module);
  }

  public static AppRuntimeFactory create(AppRuntimeModule module) {
    return new AppRuntimeFactory(module);
  }

  public static AppRuntime provideRuntime(AppRuntimeModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getRuntime());
  }
}
