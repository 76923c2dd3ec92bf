/*
 * Dagger factory for PlainValuePart. create returns one shared factory, held in a nested holder
 * class that is initialised on first use, and each get builds a new converter.
 */
package com.e1c.g5rt.appengine.core.runtime.internal.value.parts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class PlainValuePartFactory implements Factory<PlainValuePart> {
  public PlainValuePart createInstance() {
    return newInstance();
  }

  public static PlainValuePartFactory create() {
    return PlainValuePartFactoryHolder.INSTANCE;
  }

  public static PlainValuePart newInstance() {
    return new PlainValuePart();
  }

  @Override
  public PlainValuePart get() {
    return createInstance();
  }

  private static final class PlainValuePartFactoryHolder {
    private static final PlainValuePartFactory INSTANCE = new PlainValuePartFactory();
  }
}
