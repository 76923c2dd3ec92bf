/*
 * Dagger-generated factory for EventLogOperationRegistry. It keeps one provider per constructor
 * dependency. On every get() it resolves all nine providers and builds the registry through
 * newInstance, so each call yields a separate registry with its own operation stack and sequence
 * counter.
 */
package com.e1c.g5rt.appengine.core.runtime.internal.eventlog;

import com.e1c.g5rt.appengine.core.runtime.api.AppRuntime;
import com.e1c.g5rt.appengine.core.runtime.api.ExceptionEvents;
import com.e1c.g5rt.appengine.core.runtime.api.UserStateProvider;
import com.e1c.g5rt.appengine.core.runtime.api.transaction.TransactionManager;
import com.e1c.g5rt.appengine.core.runtime.espi.IContainerInfoProvider;
import com.e1c.g5rt.appengine.core.runtime.ProjectInfoProvider;
import com.e1c.g5rt.appengine.core.runtime.ProjectNameProvider;
import com.e1c.g5rt.eventlog.clientapi.IEventLog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class EventLogOperationRegistryFactory implements Factory<EventLogOperationRegistry>
{
	/**
	 * Providers are stored unresolved; nothing is fetched until an instance is requested.
	 */
	private final Provider<IEventLog> eventLogProvider;
	private final Provider<AppRuntime> requestContextProvider;
	private final Provider<TransactionManager> transactionManagerProvider;
	private final Provider<TransactionIdCapturer> transactionIdCapturerProvider;
	private final Provider<ProjectInfoProvider> applicationInfoProvider;
	private final Provider<IContainerInfoProvider> containerInfoProvider;
	private final Provider<ExceptionEvents.ErrorContextFactory> exceptionEventBuilderFactoryProvider;
	private final Provider<UserStateProvider> userStateProviderProvider;
	private final Provider<ProjectNameProvider> applicationMetadataProvider;

	/**
	 * Only stores the providers, in the same order as the registry's constructor parameters.
	 */
	public EventLogOperationRegistryFactory(Provider<IEventLog> eventLogProvider,
			Provider<AppRuntime> requestContextProvider,
			Provider<TransactionManager> transactionManagerProvider,
			Provider<TransactionIdCapturer> transactionIdCapturerProvider,
			Provider<ProjectInfoProvider> applicationInfoProvider,
			Provider<IContainerInfoProvider> containerInfoProvider,
			Provider<ExceptionEvents.ErrorContextFactory> exceptionEventBuilderFactoryProvider,
			Provider<UserStateProvider> userStateProviderProvider,
			Provider<ProjectNameProvider> applicationMetadataProvider)
	{
		this.eventLogProvider = eventLogProvider;
		this.requestContextProvider = requestContextProvider;
		this.transactionManagerProvider = transactionManagerProvider;
		this.transactionIdCapturerProvider = transactionIdCapturerProvider;
		this.applicationInfoProvider = applicationInfoProvider;
		this.containerInfoProvider = containerInfoProvider;
		this.exceptionEventBuilderFactoryProvider = exceptionEventBuilderFactoryProvider;
		this.userStateProviderProvider = userStateProviderProvider;
		this.applicationMetadataProvider = applicationMetadataProvider;
	}

	/**
	 * Resolves the providers in constructor order and passes the values on positionally. Several
	 * parameters are closely related provider types, so the argument order has to match
	 * newInstance exactly.
	 */
	public EventLogOperationRegistry createInstance()
	{
		return newInstance(eventLogProvider.get(), requestContextProvider.get(), transactionManagerProvider.get(),
				transactionIdCapturerProvider.get(), applicationInfoProvider.get(), containerInfoProvider.get(),
				exceptionEventBuilderFactoryProvider.get(), userStateProviderProvider.get(),
				applicationMetadataProvider.get());
	}

	/**
	 * Static wrapper around the constructor that takes the same nine providers and resolves none
	 * of them.
	 */
	public static EventLogOperationRegistryFactory create(Provider<IEventLog> eventLogProvider,
			Provider<AppRuntime> requestContextProvider,
			Provider<TransactionManager> transactionManagerProvider,
			Provider<TransactionIdCapturer> transactionIdCapturerProvider,
			Provider<ProjectInfoProvider> applicationInfoProvider,
			Provider<IContainerInfoProvider> containerInfoProvider,
			Provider<ExceptionEvents.ErrorContextFactory> exceptionEventBuilderFactoryProvider,
			Provider<UserStateProvider> userStateProviderProvider,
			Provider<ProjectNameProvider> applicationMetadataProvider)
	{
		return new EventLogOperationRegistryFactory(eventLogProvider, requestContextProvider,
				transactionManagerProvider, transactionIdCapturerProvider, applicationInfoProvider,
				containerInfoProvider, exceptionEventBuilderFactoryProvider, userStateProviderProvider,
				applicationMetadataProvider);
	}

	/**
	 * Builds a registry from values that are already resolved, bypassing the providers. The
	 * registry's constructor stores them as given.
	 */
	public static EventLogOperationRegistry newInstance(IEventLog eventLog, AppRuntime requestContext,
			TransactionManager transactionManager, TransactionIdCapturer transactionIdCapturer,
			ProjectInfoProvider applicationInfo, IContainerInfoProvider containerInfoProvider,
			ExceptionEvents.ErrorContextFactory exceptionEventBuilderFactory, UserStateProvider userStateProvider,
			ProjectNameProvider applicationMetadata)
	{
		return new EventLogOperationRegistry(eventLog, requestContext, transactionManager, transactionIdCapturer,
				applicationInfo, containerInfoProvider, exceptionEventBuilderFactory, userStateProvider,
				applicationMetadata);
	}

	/**
	 * Provider contract. It delegates to createInstance, so every call constructs a new registry.
	 */
	@Override
	public EventLogOperationRegistry get()
	{
		return createInstance();
	}
}
