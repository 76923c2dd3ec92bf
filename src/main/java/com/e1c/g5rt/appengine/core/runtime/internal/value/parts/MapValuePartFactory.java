/*
 * Dagger factory for MapValuePart that returns one shared factory from create, held in a lazily
 * initialised holder class. A new converter is constructed on every get.
 */
package com.e1c.g5rt.appengine.core.runtime.internal.value.parts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MapValuePartFactory implements Factory<MapValuePart> {
  public MapValuePart createInstance() {
    return newInstance();
  }

  public static MapValuePartFactory create() {
    return MapValuePartFactoryHolder.INSTANCE;
  }

  public static MapValuePart newInstance() {
    return new MapValuePart();
  }

  @Override
  public MapValuePart get() {
    return createInstance();
  }

  private static final class MapValuePartFactoryHolder {
    private static final MapValuePartFactory INSTANCE = new MapValuePartFactory();
  }
}
