/*
 * Dagger Factory that obtains the internal ProjectInfoProvider from its Provider and returns it
 * typed as the public ProjectInfoProvider, going through AppRuntimeModule.provideRuntimeContext.
 */
package com.e1c.g5rt.appengine.core.runtime.component;

import com.e1c.g5rt.appengine.core.runtime.ProjectInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class RuntimeContextFactory implements Factory<ProjectInfoProvider> {
  /**
   * Fully qualified because the internal type shares its simple name with the imported public
   * interface.
   */
  private final Provider<com.e1c.g5rt.appengine.core.runtime.internal.ProjectInfoProvider> contextProvider;

  public RuntimeContextFactory(
      Provider<com.e1c.g5rt.appengine.core.runtime.internal.ProjectInfoProvider> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProjectInfoProvider get() {
    return provideRuntimeContext(contextProvider.get());
  }

  public static RuntimeContextFactory create(
      Provider<com.e1c.g5rt.appengine.core.runtime.internal.ProjectInfoProvider> contextProvider) {
    return new RuntimeContextFactory(contextProvider);
  }

  /**
   * The module method returns its argument unchanged, so this throws NullPointerException only
   * when the provider supplied null.
   */
  public static ProjectInfoProvider provideRuntimeContext(
      com.e1c.g5rt.appengine.core.runtime.internal.ProjectInfoProvider context) {
    return Preconditions.checkNotNullFromProvides(AppRuntimeModule.provideRuntimeContext(context));
  }
}
