/*
 * Dagger Factory for IEventLog. On each get() it resolves the Supplier<IEventLog> through its
 * Provider and delegates to AppRuntimeModule.provideEventLog, so that module method stays the one
 * place the event log is obtained.
 */
package com.e1c.g5rt.appengine.core.runtime.component;

import com.e1c.g5rt.eventlog.clientapi.IEventLog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java8.util.function.Supplier;

import javax.inject.Provider;

@DaggerGenerated
public final class EventLogFactory implements Factory<IEventLog> {
  private final Provider<Supplier<IEventLog>> eventLogProvider;

  public EventLogFactory(Provider<Supplier<IEventLog>> eventLogProvider) {
    this.eventLogProvider = eventLogProvider;
  }

  @Override
  public IEventLog get() {
    return provideEventLog(eventLogProvider.get());
  }

  public static EventLogFactory create(Provider<Supplier<IEventLog>> eventLogProvider) {
    return new EventLogFactory(eventLogProvider);
  }

  public static IEventLog provideEventLog(Supplier<IEventLog> provider) {
    return Preconditions.checkNotNullFromProvides(AppRuntimeModule.provideEventLog(provider));
  }
}
