/*
 * Dagger factory for SetValuePart that returns one shared factory from create, held in a lazily
 * initialised holder class. It constructs a new converter on every get.
 */
package com.e1c.g5rt.appengine.core.runtime.internal.value.parts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class SetValuePartFactory implements Factory<SetValuePart> {
  public SetValuePart createInstance() {
    return newInstance();
  }

  public static SetValuePartFactory create() {
    return SetValuePartFactoryHolder.INSTANCE;
  }

  public static SetValuePart newInstance() {
    return new SetValuePart();
  }

  @Override
  public SetValuePart get() {
    return createInstance();
  }

  private static final class SetValuePartFactoryHolder {
    private static final SetValuePartFactory INSTANCE = new SetValuePartFactory();
  }
}
