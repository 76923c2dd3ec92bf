/*
 * Runs one request end to end against the runtime module. ExampleHost supplies the data and host
 * services. ApplicationGraph wires the per-application objects once, and RequestGraph wires one
 * request's objects on top of ApplicationGraph's providers. main creates the session before the
 * request graph, because AppRuntimeModule wraps that session. It then drives request logging, a
 * transaction, an event-log operation, an error report, value resolution and a metadata update in
 * that order, printing each result. The host's in-memory event log, property store, connection and
 * migration manager are handed to the graphs' objects, and main reads them back to show what each
 * step left behind.
 */
package application.runtime.server;

import com.e1c.g5.treesql.execution.ITreeSqlConnection;
import com.e1c.g5rt.appengine.ans.espi.AnsApi;
import com.e1c.g5rt.appengine.core.cache.espi.IG5ApplicationCache;
import com.e1c.g5rt.appengine.core.datalayer.runtime.DataMigrationManager;
import com.e1c.g5rt.appengine.core.debug.espi.DebugInfo;
import com.e1c.g5rt.appengine.core.mdd.common.value.ScalarValueRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.common.value.StructureValueRtMetadata;
import com.e1c.g5rt.appengine.core.permissions.espi.PermissionsService;
import com.e1c.g5rt.appengine.core.rtmetadata.api.*;
import com.e1c.g5rt.appengine.core.runtime.ProjectInfoProvider;
import com.e1c.g5rt.appengine.core.runtime.ProjectNameProvider;
import com.e1c.g5rt.appengine.core.runtime.RequestSessions;
import com.e1c.g5rt.appengine.core.runtime.api.*;
import com.e1c.g5rt.appengine.core.runtime.api.ExceptionEvents.ErrorContextFactory;
import com.e1c.g5rt.appengine.core.runtime.api.spi.FacetResolver;
import com.e1c.g5rt.appengine.core.runtime.api.spi.ValueConverter;
import com.e1c.g5rt.appengine.core.runtime.api.transaction.TransactionManager;
import com.e1c.g5rt.appengine.core.runtime.api.transaction.TransactionScope;
import com.e1c.g5rt.appengine.core.runtime.component.*;
import com.e1c.g5rt.appengine.core.runtime.espi.IContainerInfoProvider;
import com.e1c.g5rt.appengine.core.runtime.internal.*;
import com.e1c.g5rt.appengine.core.runtime.internal.eventlog.*;
import com.e1c.g5rt.appengine.core.runtime.internal.facets.FacetResolverDispatcherFactory;
import com.e1c.g5rt.appengine.core.runtime.internal.facets.parts.*;
import com.e1c.g5rt.appengine.core.runtime.internal.infobase.*;
import com.e1c.g5rt.appengine.core.runtime.internal.struct.RtStructureLayoutResolverFactory;
import com.e1c.g5rt.appengine.core.runtime.internal.transaction.*;
import com.e1c.g5rt.appengine.core.runtime.internal.value.MetadataValueResolverFactory;
import com.e1c.g5rt.appengine.core.runtime.internal.value.parts.*;
import com.e1c.g5rt.appengine.core.variant.shared.application.G5ApplicationId;
import com.e1c.g5rt.eventlog.clientapi.*;
import com.e1c.g5rt.types.struct.G5Structure;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.SetFactory;

import java.util.*;

import java8.util.function.Supplier;

import javax.inject.Provider;

/**
 * Does the server's part: builds the application graph and one request's graph from the runtime
 * module's committed factories, wired as generated Dagger code wires them (DoubleCheck for scoped
 * bindings, SetFactory for multibound sets, DelegateFactory where the graph loops), then serves one
 * request through them and prints what each step returned.
 */
public final class ServerExample
{
	/**
	 * The steps depend on one another. The transaction is committed before the operation is
	 * closed, and the update is staged, then executed, then completed. The session is closed last,
	 * so every earlier step runs against an open session.
	 */
	public static void main(String[] args)
	{
		ExampleHost host = new ExampleHost();
		IContainerInfoProvider container = () -> "container-3.1";
		ComponentModule components = ComponentModule.builder(container, ExampleHost.DEBUG_INFO).build();
		// The event log supplier returns the host's log, so events registered through either graph
		// land where lastEvent and describe read them. The empty anonymous implementations rely
		// only on the interfaces' default methods.
		ApplicationModule module = new ApplicationModule(ExampleHost.APPLICATION, () -> host.eventLog,
				new IG5ApplicationCache() {}, host.metadata, new ITypesStorage() {}, new AnsApi() {},
				new PermissionsService() {});
		ApplicationGraph app = new ApplicationGraph(components, module, host.store, host.migrations);

		// The id serves two purposes: findSession looks the session up by it, and
		// nameUUIDFromBytes derives a name-based UUID from its bytes. For "req-1" that UUID is the
		// same on every run.
		String requestId = "req-1";
		RequestSessions sessions = app.sessions.get();
		AppRuntime runtime = sessions.createSession(ExampleHost.request(requestId),
				UUID.nameUUIDFromBytes(requestId.getBytes()), G5RequestType.HTTP);
		// getInfobaseName is declared on RootRequestSession, so this cast relies on createSession
		// returning one.
		print("create session", runtime + ", user " + runtime.getUserName() + ", infobase "
				+ ((RootRequestSession) runtime).getInfobaseName());
		// The request graph is built after createSession because AppRuntimeModule wraps the
		// session it returned.
		RequestGraph request = new RequestGraph(app, new AppRuntimeModule(runtime), host.connection,
				() -> "editing order 42");

		request.requestLogger.get().logRequest("POST /orders/42");
		// The description set by logRequest is visible here because app.sessions and the registry
		// behind requestLogger are the same DefaultRequestRegistry instance.
		RequestSessions.Session session = sessions.findSession(requestId);
		print("log request", "description '" + session.getDescription() + "', type " + session.getRequestType());

		RequestTransactionCloser transactions = request.transactions.get();
		// transactions and the TransactionManager inside RequestGraph are the same scoped
		// instance. The operation registry and the transaction recorder therefore see the scope
		// begun here.
		TransactionScope transaction = transactions.beginTransactionScope();
		print("begin transaction", "active " + transactions.isTransactionActive() + ", main "
				+ transactions.isMainTransaction());

		EventLogOperationRegistry events = request.operations.get();
		// The operation's start event is looked up in the host log by its context id.
		OperationContext operation = events.startOperation(
				new EventInfo(EventName.valueOf("Order.Save"), EventImportance.GENERAL), null);
		print("start operation", "context " + operation.getOperationContextId() + ", start event "
				+ describe(host.eventLog.getStartEvent(operation.getOperationContextId())));

		EventInfo saved = new EventInfo(EventName.valueOf("Order.Saved"), EventImportance.GENERAL);
		// orderId is a custom property and shows up in describe's output next to the event's own
		// properties.
		saved.setProperty("orderId", 42);
		print("register event", describe(events.registerEvent(saved, operation)));

		// The commit happens while the operation is still open. The print shows the connection's
		// last outcome and the newest event in the host log.
		transaction.commit();
		print("commit", "connection " + host.connection.getLastOutcome() + ", logged " + describe(lastEvent(host)));

		operation.close();
		print("finish operation", "open operations " + events.hasOpenOperations() + ", logged "
				+ describe(lastEvent(host)));

		// Error events built by ExceptionEventInfoFactory carry the stack trace under _Details,
		// which describe drops before printing.
		ExceptionEvents.ErrorDetails report = request.exceptionEvents.get()
				.createReport(new IllegalStateException("Order 42 is locked by another user"));
		print("report exception", "message for the user '" + report.getMessage() + "', logged "
				+ describe(lastEvent(host)));

		// A LinkedHashMap keeps number before customer. status is left out, so its value can only
		// come from the layout's init value.
		Map<String, ScalarValueRtMetadata> fields = new LinkedHashMap<>();
		fields.put("number", new ScalarValueRtMetadata(ExampleHost.NUMBER, 42));
		fields.put("customer", new ScalarValueRtMetadata(ExampleHost.STRING, "ACME"));
		G5Structure order = app.values.get().resolve(new StructureValueRtMetadata(ExampleHost.ORDER, fields),
				runtime.getMetadata());
		// Index 1 is the second field of ExampleHost's Order layout (number, customer, status),
		// the customer field that carries a StringFacet of length 40.
		print("resolve value", order + ", customer facets " + order.getLayout().getFields().get(1).getPrimaryFacets());

		ApplicationUpdateService update = app.updateService.get();
		update.stageUpdate(new RtMetadataSnapshotImpl("orders-v2"), "orders-2.0");
		print("stage update", update.getUpdateState() + ", next " + update.getNextMetadataSnapshot() + ", mapping "
				+ update.getNextMappingSnapshot());
		// The returned records are the migration records the host's manager was given, such as the
		// one about the status field.
		List<UpdateLogRecord> log = update.executeUpdate(false);
		print("execute update", update.getUpdateState() + ", log " + log);
		update.completeUpdate();
		print("commit update", update.getUpdateState() + ", current " + update.getCurrentMetadataSnapshot()
				+ ", source " + update.getSourceVersionId() + ", data layer " + host.migrations.steps());

		((RootRequestSession) runtime).close();
		// The session is looked up again by its request id to show whether closing it also removed
		// it from the registry.
		print("close session", "closed " + runtime.isClosed() + ", still registered "
				+ (sessions.findSession(requestId) != null));
	}

	/**
	 * The application component: one per application. The server hands in the property store and
	 * the data migration manager, and binds the unqualified container info, debug info and error
	 * context factory to the ones ComponentModule provides under @CommonsQualifier.
	 */
	static final class ApplicationGraph
	{
		/**
		 * InstanceFactory hands out the store given by the host. MetadataVersionProvider inside
		 * RequestGraph also reads this store.
		 */
		final Provider<ApplicationPropertyStore> propertyStore;
		final Provider<IContainerInfoProvider> containerInfo;
		final Provider<ErrorContextFactory> errorContexts;
		final Provider<Supplier<IEventLog>> eventLogSupplier;
		final Provider<IRtMetadataResolver> metadataResolver;
		/**
		 * Scoped through DoubleCheck. The same service is also bound as ApplicationUpdateSource
		 * for the registry, so updates that main stages are what the registry reads.
		 */
		final Provider<ApplicationUpdateService> updateService;
		final Provider<DefaultRequestRegistry> registry;
		/**
		 * The same object as registry, through binds.
		 */
		final Provider<RequestSessions> sessions;
		/**
		 * The scoped metadata value resolver, bound as InitValueEvaluator. Both restricting facet
		 * resolvers and the layout resolver receive this one provider.
		 */
		final Provider<InitValueEvaluator> values;

		ApplicationGraph(ComponentModule components, ApplicationModule module, ApplicationPropertyStore store,
				DataMigrationManager migrations)
		{
			containerInfo = ContainerInfoProviderFactory.create(components);
			Provider<DebugInfo> debugInfo = DebugInfoFactory.create(components);
			errorContexts = RuntimeConfigFactory.create(components);

			// DoubleCheck memoizes: the first get builds the value, and every later get returns
			// that same instance.
			Provider<G5ApplicationId> applicationId = DoubleCheck.provider(ApplicationIdFactory.create(module));
			eventLogSupplier = DoubleCheck.provider(EventLogSupplierFactory.create(module));
			metadataResolver = DoubleCheck.provider(RtMetadataResolverFactory.create(module));

			propertyStore = InstanceFactory.create(store);
			updateService = DoubleCheck.provider(ApplicationUpdateServiceFactory.create(applicationId,
					propertyStore, InstanceFactory.create(migrations)));
			// binds only re-types the provider, so ApplicationUpdateSource and
			// ApplicationUpdateService share one instance.
			Provider<ApplicationUpdateSource> updateSource = binds(updateService);
			registry = DoubleCheck.provider(DefaultRequestRegistryFactory.create(updateSource, debugInfo));
			sessions = binds(registry);

			// The loop: layouts need init values, init values need the converters, and the structure
			// converter needs layouts (through a Lazy), so the layout source is a DelegateFactory set last.
			DelegateFactory<StructureLayoutExSource> layouts = new DelegateFactory<>();
			// The builder is sized for six single providers and no collection providers, matching
			// the six addProvider calls. Each get builds a new Set, but the elements are
			// DoubleCheck providers, so the converters themselves are shared.
			Provider<Set<ValueConverter<?, ?>>> converters = SetFactory.<ValueConverter<?, ?>>builder(6, 0)
					.addProvider(DoubleCheck.provider(PlainValuePartFactory.create()))
					.addProvider(DoubleCheck.provider(ArrayValuePartFactory.create()))
					.addProvider(DoubleCheck.provider(MapValuePartFactory.create()))
					.addProvider(DoubleCheck.provider(SetValuePartFactory.create()))
					.addProvider(DoubleCheck.provider(RangeValuePartFactory.create()))
					.addProvider(DoubleCheck.provider(StructureValuePartFactory.create(layouts)))
					.build();
			// values must be assigned before the facet resolvers below, which take it as a
			// dependency.
			values = binds(DoubleCheck.provider(MetadataValueResolverFactory.create(converters)));
			Provider<Set<FacetResolver<?, ?>>> facetResolvers = SetFactory.<FacetResolver<?, ?>>builder(6, 0)
					.addProvider(DoubleCheck.provider(StringValueFacetResolverFactory.create()))
					.addProvider(DoubleCheck.provider(NumberValueFacetResolverFactory.create()))
					.addProvider(DoubleCheck.provider(DateValueFacetResolverFactory.create()))
					.addProvider(DoubleCheck.provider(DateTimeFacetResolverFactory.create()))
					.addProvider(DoubleCheck.provider(RestrictValueFacetResolverFactory.create(values)))
					.addProvider(DoubleCheck.provider(RestrictDefaultValueFacetResolverFactory.create(values)))
					.build();
			Provider<ValueFacetFactory> facets =
					binds(DoubleCheck.provider(FacetResolverDispatcherFactory.create(facetResolvers)));
			// An empty set, so no structural type runtime parts are registered.
			Provider<RuntimeSupportProvider> runtimeSupport =
					binds(DoubleCheck.provider(StructuralTypeRuntimeResolverFactory.create(SetFactory.empty())));
			// This closes the loop. The delegate can be set only once, and it must be set before
			// anything calls get on layouts.
			DelegateFactory.setDelegate(layouts, binds(DoubleCheck.provider(
					RtStructureLayoutResolverFactory.create(metadataResolver, values, facets, runtimeSupport))));
		}
	}

	/**
	 * The runtime component of one request (AppRuntimeModule, RtMetadataModule). The server hands in
	 * the request's database connection and the user state provider.
	 */
	static final class RequestGraph
	{
		/**
		 * Built from the runtime and the application's registry, so requests it logs appear in
		 * app.sessions.
		 */
		final Provider<RequestLogger> requestLogger;
		/**
		 * The same scoped instance also serves as this request's TransactionManager.
		 */
		final Provider<RequestTransactionCloser> transactions;
		/** The registry behind the scoped EventLogService binding; the server starts operations on it. */
		final Provider<EventLogOperationRegistry> operations;
		/**
		 * Built with eventLogService, which is operations re-typed, so reported errors go through
		 * the same registry that main starts operations on.
		 */
		final Provider<ExceptionEvents> exceptionEvents;

		RequestGraph(ApplicationGraph app, AppRuntimeModule module, ITreeSqlConnection connection,
				UserStateProvider userState)
		{
			// Each RequestGraph wraps one AppRuntime, and every per-request binding below is
			// scoped to this graph.
			Provider<AppRuntime> runtime = DoubleCheck.provider(AppRuntimeFactory.create(module));
			Provider<RtMetadataSnapshot> snapshot = DoubleCheck.provider(MetadataSnapshotFactory.create(runtime));
			// Each request takes its IEventLog from the application's shared supplier.
			Provider<IEventLog> eventLog = DoubleCheck.provider(EventLogFactory.create(app.eventLogSupplier));
			// Combines the application-wide resolver with this request's snapshot, so metadata
			// lookups use the snapshot the session runs on.
			Provider<IRtMetadataProvider> metadata =
					DoubleCheck.provider(RtMetadataProviderFactory.create(app.metadataResolver, snapshot));

			// Classes without a committed factory are built through their public @Inject constructors.
			Provider<com.e1c.g5rt.appengine.core.runtime.internal.ProjectInfoProvider> projectInfoFactory =
					() -> new com.e1c.g5rt.appengine.core.runtime.internal.ProjectInfoProvider(metadata.get());
			// The internal provider is memoized, then wrapped by RuntimeContextFactory to serve
			// the api ProjectInfoProvider type.
			Provider<ProjectInfoProvider> projectInfo =
					DoubleCheck.provider(RuntimeContextFactory.create(DoubleCheck.provider(projectInfoFactory)));
			// MetadataVersionProvider.getName returns the stored metadata hash. The
			// ProjectNameProvider handed to operations and exception events therefore gives that
			// hash, or "" if none is stored.
			Provider<MetadataVersionProvider> versionFactory = () -> new MetadataVersionProvider(app.propertyStore.get());
			Provider<ProjectNameProvider> projectName = binds(DoubleCheck.provider(versionFactory));

			transactions = DoubleCheck.provider(
					RequestTransactionCloserFactory.create(InstanceFactory.create(connection), runtime));
			Provider<TransactionManager> transactionManager = binds(transactions);
			// The recorder receives the transaction manager and the event log, and the operation
			// registry receives it as a TransactionIdCapturer.
			Provider<TransactionIdCapturer> capturer = binds(DoubleCheck.provider(
					TransactionEventRecorderFactory.create(runtime, transactionManager, eventLog)));
			operations = DoubleCheck.provider(EventLogOperationRegistryFactory.create(eventLog, runtime,
					transactionManager, capturer, projectInfo, app.containerInfo, app.errorContexts,
					InstanceFactory.create(userState), projectName));
			Provider<EventLogService> eventLogService = binds(operations);
			exceptionEvents = binds(DoubleCheck.provider(ExceptionHandlerFactory.create(runtime, eventLogService,
					app.containerInfo, projectInfo, app.errorContexts, projectName)));
			requestLogger = binds(DoubleCheck.provider(RequestInfoFactory.create(runtime, app.registry)));
		}
	}

	/** What generated code does for a @Binds: the implementation's provider serves the bound type. */
	@SuppressWarnings("unchecked")
	private static <T> Provider<T> binds(Provider<? extends T> implementation)
	{
		// The unchecked cast is sound because a Provider only produces values, and every value of
		// a subtype of T is a T.
		return (Provider<T>) implementation;
	}

	private static IEvent lastEvent(ExampleHost host)
	{
		// This expects at least one logged event. On an empty log, get(-1) throws
		// IndexOutOfBoundsException.
		List<IEvent> events = host.eventLog.find().events();
		return events.get(events.size() - 1);
	}

	/** The event's id, name and properties, without the multi-line error details. */
	private static String describe(IEvent event)
	{
		// Copying into a new map lets _Details be removed without touching the event's own
		// properties, and the copy keeps their order.
		Map<String, Object> properties = new LinkedHashMap<>(event.info().getProperties());
		properties.remove("_Details");
		return "#" + event.id() + " " + event.info().getName() + " " + properties;
	}

	private static void print(String step, String result)
	{
		// The step name is padded to 17 characters, the length of "begin transaction", the longest
		// step name, so the results line up.
		System.out.printf("%-17s -> %s%n", step, result);
	}
}
