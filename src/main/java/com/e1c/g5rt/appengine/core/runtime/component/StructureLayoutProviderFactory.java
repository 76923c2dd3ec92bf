/*
 * Dagger-generated factory that derives the IStructureLayoutProvider binding from the
 * IStructureLayoutExProvider binding. get asks its provider for the extended layout provider and
 * hands it to AppRuntimeModule.provideLayoutProvider. checkNotNullFromProvides turns a null result
 * into an exception. create only wraps the provider, so nothing is resolved until get runs.
 */
package com.e1c.g5rt.appengine.core.runtime.component;

import com.e1c.g5rt.types.struct.layout.IStructureLayoutExProvider;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class StructureLayoutProviderFactory implements Factory<IStructureLayoutProvider> {
  private final Provider<IStructureLayoutExProvider> layoutExProvider;

  public StructureLayoutProviderFactory(Provider<IStructureLayoutExProvider> layoutExProvider) {
    this.layoutExProvider = layoutExProvider;
  }

  @Override
  public IStructureLayoutProvider get() {
    return provideLayoutProvider(layoutExProvider.get());
  }

  public static StructureLayoutProviderFactory create(
      Provider<IStructureLayoutExProvider> layoutExProvider) {
    return new StructureLayoutProviderFactory(layoutExProvider);
  }

  public static IStructureLayoutProvider provideLayoutProvider(
      IStructureLayoutExProvider layoutExProvider) {
    return Preconditions.checkNotNullFromProvides(AppRuntimeModule.provideLayoutProvider(layoutExProvider));
  }
}
