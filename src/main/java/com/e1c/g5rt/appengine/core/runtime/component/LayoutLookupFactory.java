/*
 * Dagger Factory for LayoutLookup. Its get() pulls the current IStructureLayoutExProvider from its
 * Provider and wraps it through AppRuntimeModule.provideLayoutLookup.
 */
package com.e1c.g5rt.appengine.core.runtime.component;

import com.e1c.g5rt.appengine.core.mdd.common.struct.storable.LayoutLookup;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutExProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class LayoutLookupFactory implements Factory<LayoutLookup> {
  private final Provider<IStructureLayoutExProvider> layoutExProvider;

  public LayoutLookupFactory(Provider<IStructureLayoutExProvider> layoutExProvider) {
    this.layoutExProvider = layoutExProvider;
  }

  @Override
  public LayoutLookup get() {
    return provideLayoutLookup(layoutExProvider.get());
  }

  public static LayoutLookupFactory create(Provider<IStructureLayoutExProvider> layoutExProvider) {
    return new LayoutLookupFactory(layoutExProvider);
  }

  /**
   * Each call builds a new lambda over the given provider. A lambda expression is never null, so
   * the null check passes whenever the module method returns normally.
   */
  public static LayoutLookup provideLayoutLookup(IStructureLayoutExProvider provider) {
    return Preconditions.checkNotNullFromProvides(AppRuntimeModule.provideLayoutLookup(provider));
  }
}
