/*
 * Supplies a Supplier of IEventLog from ApplicationModule.provideEventLogSupplier rather than the
 * event log itself, so obtaining the log is left to whoever later calls the supplier's get.
 */
package com.e1c.g5rt.appengine.core.runtime.component;

import com.e1c.g5rt.eventlog.clientapi.IEventLog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java8.util.function.Supplier;

@DaggerGenerated
public final class EventLogSupplierFactory implements Factory<Supplier<IEventLog>> {
  private final ApplicationModule component;

  public EventLogSupplierFactory(ApplicationModule component) {
    this.component = component;
  }

  @Override
  public Supplier<IEventLog> get() {
    return provide();
  }

  public Supplier<IEventLog> provide() {
    return provideEventLogSupplier(component);
  }

  public static EventLogSupplierFactory create(ApplicationModule component) {
    return new EventLogSupplierFactory(component);
  }

  /**
   * Only the supplier is checked for null here; whatever the supplier later returns is never
   * checked by this class.
   */
  public static Supplier<IEventLog> provideEventLogSupplier(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventLogSupplier());
  }
}
