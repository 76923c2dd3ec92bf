/*
 * Hands out the IContainerInfoProvider stored in ComponentModule, the same one passed to its
 * builder, by calling provideContainerInfoProvider on each request.
 */
package com.e1c.g5rt.appengine.core.runtime.component;

import com.e1c.g5rt.appengine.core.runtime.espi.IContainerInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ContainerInfoProviderFactory implements Factory<IContainerInfoProvider> {
  private final ComponentModule module;

  public ContainerInfoProviderFactory(ComponentModule module) {
    this.module = module;
  }

  @Override
  public IContainerInfoProvider get() {
    return provide();
  }

  public IContainerInfoProvider provide() {
    return provideContainerInfoProvider(module);
  }

  public static ContainerInfoProviderFactory create(ComponentModule module) {
    return new ContainerInfoProviderFactory(module);
  }

  /**
   * Static variant shared by provide; a null result from the module makes checkNotNullFromProvides
   * throw a NullPointerException.
   */
  public static IContainerInfoProvider provideContainerInfoProvider(ComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContainerInfoProvider());
  }
}
