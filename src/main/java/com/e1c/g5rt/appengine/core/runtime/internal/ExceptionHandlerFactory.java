/*
 * Dagger factory that builds an ExceptionHandler from six Providers. get() takes one value from
 * each provider and passes them to newInstance, which calls the package-private constructor. Both
 * create and the constructor take the same six providers in the same order.
 */
package com.e1c.g5rt.appengine.core.runtime.internal;

import com.e1c.g5rt.appengine.core.runtime.ProjectInfoProvider;
import com.e1c.g5rt.appengine.core.runtime.ProjectNameProvider;
import com.e1c.g5rt.appengine.core.runtime.api.AppRuntime;
import com.e1c.g5rt.appengine.core.runtime.api.EventLogService;
import com.e1c.g5rt.appengine.core.runtime.api.ExceptionEvents.ErrorContextFactory;
import com.e1c.g5rt.appengine.core.runtime.espi.IContainerInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExceptionHandlerFactory implements Factory<ExceptionHandler> {
  // Each field holds a Provider, not a value, so dependencies are resolved only when get() runs.
  private final Provider<AppRuntime> runtimeContextProvider;

  private final Provider<EventLogService> eventLogServiceProvider;

  private final Provider<IContainerInfoProvider> containerInfoProvider;

  private final Provider<ProjectInfoProvider> projectInfoProviderProvider;

  private final Provider<ErrorContextFactory> errorContextFactoryProvider;

  private final Provider<ProjectNameProvider> projectNameProviderProvider;

  // The ExceptionHandler constructor takes containerInfo before projectInfoProvider. Changing that
  // order here or in newInstance would swap two dependencies.
  public ExceptionHandlerFactory(Provider<AppRuntime> runtimeContextProvider,
                                 Provider<EventLogService> eventLogServiceProvider,
                                 Provider<IContainerInfoProvider> containerInfoProvider,
                                 Provider<ProjectInfoProvider> projectInfoProviderProvider, Provider<ErrorContextFactory> errorContextFactoryProvider, Provider<ProjectNameProvider> projectNameProviderProvider) {
    this.runtimeContextProvider = runtimeContextProvider;
    this.eventLogServiceProvider = eventLogServiceProvider;
    this.containerInfoProvider = containerInfoProvider;
    this.projectInfoProviderProvider = projectInfoProviderProvider;
    this.errorContextFactoryProvider = errorContextFactoryProvider;
    this.projectNameProviderProvider = projectNameProviderProvider;
  }

  // Each call builds a new handler and calls get on all six providers. The handlers share objects
  // only when those providers return shared instances.
  @Override
  public ExceptionHandler get() {
    // Providers are read in the same order as newInstance's parameters, so each value lands in the
    // matching constructor argument.
    return newInstance(runtimeContextProvider.get(), eventLogServiceProvider.get(),
        containerInfoProvider.get(), projectInfoProviderProvider.get(), errorContextFactoryProvider.get(), projectNameProviderProvider.get());
  }

  // Static equivalent of the constructor, with the same argument order.
  public static ExceptionHandlerFactory create(
          Provider<AppRuntime> runtimeContextProvider,
          Provider<EventLogService> eventLogServiceProvider,
          Provider<IContainerInfoProvider> containerInfoProvider,
          Provider<ProjectInfoProvider> projectInfoProviderProvider, Provider<ErrorContextFactory> errorContextFactoryProvider, Provider<ProjectNameProvider> projectNameProviderProvider) {
    return new ExceptionHandlerFactory(runtimeContextProvider, eventLogServiceProvider,
        containerInfoProvider, projectInfoProviderProvider, errorContextFactoryProvider, projectNameProviderProvider);
  }

  // Builds a handler from ready values without providers; living in the same package gives it
  // access to ExceptionHandler's package-private constructor.
  public static ExceptionHandler newInstance(AppRuntime runtimeContext,
                                             EventLogService eventLogService, IContainerInfoProvider containerInfo,
                                             ProjectInfoProvider projectInfoProvider, ErrorContextFactory errorContextFactory, ProjectNameProvider projectNameProvider) {
    return new ExceptionHandler(runtimeContext, eventLogService, containerInfo, projectInfoProvider, errorContextFactory, projectNameProvider);
  }
}
