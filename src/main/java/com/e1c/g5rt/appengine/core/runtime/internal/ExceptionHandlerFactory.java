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
  private final Provider<AppRuntime> runtimeContextProvider;

  private final Provider<EventLogService> sessionStoreProvider;

  private final Provider<IContainerInfoProvider> containerInfoProvider;

  private final Provider<ProjectInfoProvider> runtimeHolderProvider;

  private final Provider<ErrorContextFactory> errorContextFactoryProvider;

  private final Provider<ProjectNameProvider> runtimeEnvironmentProvider;

  // The ExceptionHandler constructor takes containerInfo before runtimeHolder. Changing that order
  // here or in newInstance would swap two dependencies.
  public ExceptionHandlerFactory(Provider<AppRuntime> runtimeContextProvider,
                                 Provider<EventLogService> sessionStoreProvider,
                                 Provider<IContainerInfoProvider> containerInfoProvider,
                                 Provider<ProjectInfoProvider> runtimeHolderProvider, Provider<ErrorContextFactory> errorContextFactoryProvider, Provider<ProjectNameProvider> runtimeEnvironmentProvider) {
    this.runtimeContextProvider = runtimeContextProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.containerInfoProvider = containerInfoProvider;
    this.runtimeHolderProvider = runtimeHolderProvider;
    this.errorContextFactoryProvider = errorContextFactoryProvider;
    this.runtimeEnvironmentProvider = runtimeEnvironmentProvider;
  }

  // Returns a new ExceptionHandler on every call. All six providers are read each time.
  @Override
  public ExceptionHandler get() {
    return newInstance(runtimeContextProvider.get(), sessionStoreProvider.get(),
        containerInfoProvider.get(), runtimeHolderProvider.get(), errorContextFactoryProvider.get(), runtimeEnvironmentProvider.get());
  }

  public static ExceptionHandlerFactory create(
          Provider<AppRuntime> runtimeContextProvider,
          Provider<EventLogService> sessionStoreProvider,
          Provider<IContainerInfoProvider> containerInfoProvider,
          Provider<ProjectInfoProvider> runtimeHolderProvider, Provider<ErrorContextFactory> errorContextFactoryProvider, Provider<ProjectNameProvider> runtimeEnvironmentProvider) {
    return new ExceptionHandlerFactory(runtimeContextProvider, sessionStoreProvider,
        containerInfoProvider, runtimeHolderProvider, errorContextFactoryProvider, runtimeEnvironmentProvider);
  }

  // The argument order must match the package-private ExceptionHandler constructor exactly.
  public static ExceptionHandler newInstance(AppRuntime runtimeContext,
                                             EventLogService sessionStore, IContainerInfoProvider containerInfo,
                                             ProjectInfoProvider runtimeHolder, ErrorContextFactory errorContextFactory, ProjectNameProvider runtimeEnvironment) {
    return new ExceptionHandler(runtimeContext, sessionStore, containerInfo, runtimeHolder, errorContextFactory, runtimeEnvironment);
  }
}
