/*
 * Dagger-generated factory that holds providers for the recorder's three dependencies and builds a
 * new TransactionEventRecorder from them on each get().
 */
package com.e1c.g5rt.appengine.core.runtime.internal.eventlog;

import com.e1c.g5rt.appengine.core.runtime.api.AppRuntime;
import com.e1c.g5rt.appengine.core.runtime.api.transaction.TransactionManager;
import com.e1c.g5rt.eventlog.clientapi.IEventLog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class TransactionEventRecorderFactory implements Factory<TransactionEventRecorder>
{
	/**
	 * One provider per constructor argument, resolved only when an instance is built.
	 */
	private final Provider<AppRuntime> requestContextProvider;
	private final Provider<TransactionManager> transactionManagerProvider;
	private final Provider<IEventLog> eventLogProvider;

	public TransactionEventRecorderFactory(Provider<AppRuntime> requestContextProvider,
			Provider<TransactionManager> transactionManagerProvider, Provider<IEventLog> eventLogProvider)
	{
		this.requestContextProvider = requestContextProvider;
		this.transactionManagerProvider = transactionManagerProvider;
		this.eventLogProvider = eventLogProvider;
	}

	/**
	 * Each call resolves all three providers and constructs a fresh recorder.
	 */
	public TransactionEventRecorder createInstance()
	{
		return newInstance(requestContextProvider.get(), transactionManagerProvider.get(), eventLogProvider.get());
	}

	/**
	 * Static entry point that wraps the providers into a factory without resolving them.
	 */
	public static TransactionEventRecorderFactory create(Provider<AppRuntime> requestContextProvider,
			Provider<TransactionManager> transactionManagerProvider, Provider<IEventLog> eventLogProvider)
	{
		return new TransactionEventRecorderFactory(requestContextProvider, transactionManagerProvider,
				eventLogProvider);
	}

	/**
	 * Constructs directly from ready values; it can reach the package-private constructor because
	 * it sits in the same package.
	 */
	public static TransactionEventRecorder newInstance(AppRuntime requestContext,
			TransactionManager transactionManager, IEventLog eventLog)
	{
		return new TransactionEventRecorder(requestContext, transactionManager, eventLog);
	}

	/**
	 * Provider contract; delegates to createInstance, so each call returns a new recorder.
	 */
	@Override
	public TransactionEventRecorder get()
	{
		return createInstance();
	}
}
