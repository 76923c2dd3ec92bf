/*
 * Supplies ITypesStorage by calling ApplicationModule.provideTypesStorage on every request, with
 * no caching in this class.
 */
package com.e1c.g5rt.appengine.core.runtime.component;

import com.e1c.g5rt.appengine.core.rtmetadata.api.ITypesStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class TypesStorageFactory implements Factory<ITypesStorage> {
  private final ApplicationModule component;

  public TypesStorageFactory(ApplicationModule component) {
    this.component = component;
  }

  @Override
  public ITypesStorage get() {
    return provide();
  }

  public ITypesStorage provide() {
    return provideTypesStorage(component);
  }

  public static TypesStorageFactory create(ApplicationModule component) {
    return new TypesStorageFactory(component);
  }

  /**
   * A null storage from the module is rejected by checkNotNullFromProvides with a
   * NullPointerException.
   */
  public static ITypesStorage provideTypesStorage(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTypesStorage());
  }
}
