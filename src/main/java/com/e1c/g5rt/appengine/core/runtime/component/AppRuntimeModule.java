/*
 * Roots the runtime dependency graph in one AppRuntime supplied by the caller and derives the
 * other runtime services from it. The runtime yields the metadata snapshot, and
 * StructureLayoutExSource turns that snapshot into a layout provider. That single provider is then
 * exposed as IStructureLayoutProvider, StructLookup and LayoutLookup. The included
 * RuntimeBindingsModule maps public interfaces to internal implementations. Each @Provides and
 * @Binds method carries @RuntimeComponent.
 */
package com.e1c.g5rt.appengine.core.runtime.component;

import com.e1c.g5rt.appengine.core.mdd.common.struct.storable.LayoutLookup;
import com.e1c.g5rt.appengine.core.mdd.common.struct.storable.StructLookup;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.appengine.core.runtime.ProjectInfoProvider;
import com.e1c.g5rt.appengine.core.runtime.ProjectNameProvider;
import com.e1c.g5rt.appengine.core.runtime.ProjectTitleProvider;
import com.e1c.g5rt.appengine.core.runtime.ValueResolver;
import com.e1c.g5rt.appengine.core.runtime.api.AppRuntime;
import com.e1c.g5rt.appengine.core.runtime.api.EventLogService;
import com.e1c.g5rt.appengine.core.runtime.api.ExceptionEvents;
import com.e1c.g5rt.appengine.core.runtime.api.LanguageResolverApi;
import com.e1c.g5rt.appengine.core.runtime.api.RequestLogger;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeComponent;
import com.e1c.g5rt.appengine.core.runtime.api.StructureLayoutExSource;
import com.e1c.g5rt.appengine.core.runtime.api.transaction.TransactionManager;
import com.e1c.g5rt.appengine.core.runtime.internal.LanguageResolver;
import com.e1c.g5rt.appengine.core.runtime.internal.MetadataHashProvider;
import com.e1c.g5rt.appengine.core.runtime.internal.MetadataVersionProvider;
import com.e1c.g5rt.appengine.core.runtime.internal.RequestInfo;
import com.e1c.g5rt.appengine.core.runtime.internal.TypeHolderCache;
import com.e1c.g5rt.appengine.core.runtime.internal.ExceptionHandler;
import com.e1c.g5rt.appengine.core.runtime.internal.eventlog.EventLogOperationRegistry;
import com.e1c.g5rt.appengine.core.runtime.internal.eventlog.TransactionEventRecorder;
import com.e1c.g5rt.appengine.core.runtime.internal.eventlog.TransactionIdCapturer;
import com.e1c.g5rt.appengine.core.runtime.internal.transaction.RequestTransactionCloser;
import com.e1c.g5rt.appengine.core.runtime.spi.SerializationSupportConfigurer;
import com.e1c.g5rt.eventlog.clientapi.IEventLog;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutExProvider;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutProvider;
import com.e1c.g5rt.utils.common.G5Preconditions;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.Multibinds;

import java.util.Set;

import java8.util.function.Supplier;

/**
 * Модуль для предоставления реализаций объекта {@link AppRuntime}
 *
 */
@Module(includes = AppRuntimeModule.RuntimeBindingsModule.class)
public final class AppRuntimeModule
{
	private final AppRuntime runtime;

    public AppRuntimeModule(AppRuntime runtime)
    {
		// Refusing null here means getRuntime, which only returns this final field, can never hand
		// a null runtime to the rest of the graph.
		G5Preconditions.checkArgumentNotNull(runtime);
        this.runtime = runtime;
    }

	@RuntimeComponent
	@Provides
	AppRuntime getRuntime()
	{
		return runtime;
	}

	@RuntimeComponent
	@Provides
	static RtMetadataSnapshot provideMetadataSnapshot(AppRuntime runtime)
	{
		return runtime.getMetadata();
	}

	/**
	 * The Supplier must be bound elsewhere in the graph; the event log is whatever that Supplier
	 * returns when this binding is resolved.
	 */
	@RuntimeComponent
	@Provides
	static IEventLog provideEventLog(Supplier<IEventLog> provider)
	{
		return provider.get();
	}

	/**
	 * Exposes the internal implementation under the public interface; the two types share a simple
	 * name but live in different packages.
	 */
	@RuntimeComponent
	@Provides
	static ProjectInfoProvider provideRuntimeContext(
			com.e1c.g5rt.appengine.core.runtime.internal.ProjectInfoProvider context)
	{
		return context;
	}

	/**
	 * The layout provider is built from the snapshot derived from this module's runtime, so its
	 * layout data follows that runtime's metadata.
	 */
	@RuntimeComponent
	@Provides
	static IStructureLayoutExProvider provideLayoutExProvider(
			StructureLayoutExSource source,
			RtMetadataSnapshot  metadata)
	{
		return source.createLayoutExProvider(metadata);
	}

	/**
	 * Returns the very same object as the extended provider, so code asking for the plain
	 * interface shares its state instead of getting a second instance.
	 */
	@RuntimeComponent
	@Provides
	static IStructureLayoutProvider provideLayoutProvider(IStructureLayoutExProvider provider)
	{
		return provider;
	}

	/**
	 * Each name lookup is delegated to findLayout on the shared provider. LayoutLookup below is
	 * built the same way, so both lookups give the same answer for the same name.
	 */
	@RuntimeComponent
	@Provides
	static StructLookup provideStructLookup(IStructureLayoutExProvider provider)
	{
		return name -> provider.findLayout(name);
	}

	@RuntimeComponent
	@Provides
	static LayoutLookup provideLayoutLookup(IStructureLayoutExProvider provider)
	{
		return name -> provider.findLayout(name);
	}


	@Module
	static interface RuntimeBindingsModule
	{
		@RuntimeComponent
		@Binds RequestLogger bindRequestLogger(RequestInfo requestInfo);

		@RuntimeComponent
		@Binds TransactionManager bindTransactionManager(RequestTransactionCloser requestTransactionCloser);

		@RuntimeComponent
		@Binds ProjectNameProvider bindProjectNameProvider(MetadataVersionProvider metadataProvider);

		@RuntimeComponent
		@Binds EventLogService bindEventLogService(EventLogOperationRegistry operationRegistry);

		@RuntimeComponent
		@Binds TransactionIdCapturer bindTransactionIdCapturer(TransactionEventRecorder transactionEventRecorder);

		/**
		 * Declares the set of serialization extensions so that it can be injected even when no
		 * module contributes to it, in which case it is empty.
		 */
		@Multibinds
		Set<SerializationSupportConfigurer> spiExtensions();

		@RuntimeComponent
		@Binds ExceptionEvents bindExceptionEvents(ExceptionHandler exceptionHandler);

		@RuntimeComponent
		@Binds ValueResolver bindValueResolver(TypeHolderCache typeHolderCache);

		@RuntimeComponent
		@Binds ProjectTitleProvider bindProjectTitleProvider(MetadataHashProvider provider);

		@RuntimeComponent
		@Binds LanguageResolverApi bindLanguageResolverApi(LanguageResolver resolver);
	}
}
