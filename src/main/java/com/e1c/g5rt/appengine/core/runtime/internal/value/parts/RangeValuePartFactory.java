/*
 * Dagger factory for RangeValuePart. create hands out one shared factory, created lazily by a
 * nested holder class, and every get builds a new converter.
 */
package com.e1c.g5rt.appengine.core.runtime.internal.value.parts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class RangeValuePartFactory implements Factory<RangeValuePart> {
  public RangeValuePart createInstance() {
    return newInstance();
  }

  public static RangeValuePartFactory create() {
    return RangeValuePartFactoryHolder.INSTANCE;
  }

  public static RangeValuePart newInstance() {
    return new RangeValuePart();
  }

  @Override
  public RangeValuePart get() {
    return createInstance();
  }

  private static final class RangeValuePartFactoryHolder {
    private static final RangeValuePartFactory INSTANCE = new RangeValuePartFactory();
  }
}
