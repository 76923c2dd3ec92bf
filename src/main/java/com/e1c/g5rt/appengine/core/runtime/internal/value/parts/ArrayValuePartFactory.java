/*
 * Dagger factory for ArrayValuePart. The converter has no dependencies, so create returns one
 * shared factory, built lazily through the nested holder class on first use. Each get still
 * constructs a new converter.
 */
package com.e1c.g5rt.appengine.core.runtime.internal.value.parts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ArrayValuePartFactory implements Factory<ArrayValuePart> {
  public ArrayValuePart createInstance() {
    return newInstance();
  }

  public static ArrayValuePartFactory create() {
    return ArrayValuePartFactoryHolder.INSTANCE;
  }

  public static ArrayValuePart newInstance() {
    return new ArrayValuePart();
  }

  @Override
  public ArrayValuePart get() {
    return createInstance();
  }

  private static final class ArrayValuePartFactoryHolder {
    private static final ArrayValuePartFactory INSTANCE = new ArrayValuePartFactory();
  }
}
