/*
 * Dagger-generated factory producing the StructLookup binding from the IStructureLayoutExProvider
 * binding through AppRuntimeModule.provideStructLookup. Each get call resolves the layout provider
 * once and calls that method once. A null result is rejected by checkNotNullFromProvides instead
 * of being injected. create wraps the provider without resolving it.
 */
package com.e1c.g5rt.appengine.core.runtime.component;

import com.e1c.g5rt.appengine.core.mdd.common.struct.storable.StructLookup;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutExProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class StructureLayoutStorableFactory implements Factory<StructLookup> {
  private final Provider<IStructureLayoutExProvider> layoutProvider;

  public StructureLayoutStorableFactory(Provider<IStructureLayoutExProvider> layoutProvider) {
    this.layoutProvider = layoutProvider;
  }

  @Override
  public StructLookup get() {
    return provideStorable(layoutProvider.get());
  }

  public static StructureLayoutStorableFactory create(
      Provider<IStructureLayoutExProvider> layoutProvider) {
    return new StructureLayoutStorableFactory(layoutProvider);
  }

  public static StructLookup provideStorable(IStructureLayoutExProvider layoutProvider) {
    return Preconditions.checkNotNullFromProvides(AppRuntimeModule.provideStructLookup(layoutProvider));
  }
}
