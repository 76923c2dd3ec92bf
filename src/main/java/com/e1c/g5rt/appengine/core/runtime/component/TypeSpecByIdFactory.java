/*
 * Serves ITypeSpecByIdProvider requests by fetching an MddTypesProvider from its injected provider
 * and returning that same object through RtMetadataModule.provideTypeSpecById, so both bindings
 * share whatever MddTypesProvider the provider yields.
 */
package com.e1c.g5rt.appengine.core.runtime.component;

import com.e1c.g5rt.appengine.core.mdd.common.types.providers.MddTypesProvider;
import com.e1c.g5rt.types.serv.ITypeSpecByIdProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class TypeSpecByIdFactory implements Factory<ITypeSpecByIdProvider> {
  private final Provider<MddTypesProvider> mddTypesProviderProvider;

  public TypeSpecByIdFactory(Provider<MddTypesProvider> mddTypesProviderProvider) {
    this.mddTypesProviderProvider = mddTypesProviderProvider;
  }

  @Override
  public ITypeSpecByIdProvider get() {
    return provide();
  }

  /**
   * Each call fetches the MddTypesProvider again; whether that creates a new instance depends on
   * the injected provider.
   */
  public ITypeSpecByIdProvider provide() {
    return provideTypeSpecById(mddTypesProviderProvider.get());
  }

  public static TypeSpecByIdFactory create(Provider<MddTypesProvider> mddTypesProviderProvider) {
    return new TypeSpecByIdFactory(mddTypesProviderProvider);
  }

  /**
   * The null check here applies to the MddTypesProvider passed in, since provideTypeSpecById
   * returns its argument unchanged.
   */
  public static ITypeSpecByIdProvider provideTypeSpecById(MddTypesProvider mddTypesProvider) {
    return Preconditions.checkNotNullFromProvides(RtMetadataModule.provideTypeSpecById(mddTypesProvider));
  }
}
