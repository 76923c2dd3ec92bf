/*
 * Dagger factory for StructureValuePart. Each new converter receives the layout source provider
 * wrapped in DoubleCheck.lazy, so that converter asks the provider at most once, on first use, and
 * reuses the same source afterwards. Unlike the dependency-free converter factories, this one is
 * built per provider through create instead of being shared.
 */
package com.e1c.g5rt.appengine.core.runtime.internal.value.parts;

import com.e1c.g5rt.appengine.core.runtime.api.StructureLayoutExSource;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class StructureValuePartFactory implements Factory<StructureValuePart> {
  private final Provider<StructureLayoutExSource> layoutSourceProvider;

  public StructureValuePartFactory(Provider<StructureLayoutExSource> layoutSourceProvider) {
    this.layoutSourceProvider = layoutSourceProvider;
  }

  public StructureValuePart createInstance() {
    // A fresh lazy wrapper is made for each converter, so two converters each make their own
    // provider request.
    return newInstance(DoubleCheck.lazy(layoutSourceProvider));
  }

  public static StructureValuePartFactory create(
      Provider<StructureLayoutExSource> layoutSourceProvider) {
    return new StructureValuePartFactory(layoutSourceProvider);
  }

  public static StructureValuePart newInstance(Lazy<StructureLayoutExSource> layoutSource) {
    return new StructureValuePart(layoutSource);
  }

  @Override
  public StructureValuePart get() {
    return createInstance();
  }
}
