/*
 * Wires one request the way the server does and tests the event log operation registry over it.
 * The Request seeds a store with snapshot, source version, hash and infobase name, then builds a
 * session, project info, a name provider, a transaction closer and the registry. The tests show
 * events tied to operations that nest: a new operation's parent is the explicit one, else the
 * innermost open one, else the request context's id. Events in a context are numbered, and closing
 * an operation finishes any nested open ones. Finish events report success or point to the error
 * event.
 */
package com.e1c.g5rt.appengine.core.runtime.internal.eventlog;

import static org.junit.jupiter.api.Assertions.*;

import com.e1c.g5rt.appengine.core.mdd.common.localization.LanguageCodeG5Enum;
import com.e1c.g5rt.appengine.core.mdd.common.prjdescr.IProjectInfoRtMetadata;
import com.e1c.g5rt.appengine.core.datalayer.runtime.InMemoryDataMigrationManager;
import com.e1c.g5rt.appengine.core.rtmetadata.api.InMemoryRtMetadataResolver;
import com.e1c.g5rt.appengine.core.runtime.ProjectNameProvider;
import com.e1c.g5rt.appengine.core.runtime.api.*;
import com.e1c.g5rt.appengine.core.runtime.api.ExceptionEvents.ErrorContextFactory;
import com.e1c.g5rt.appengine.core.runtime.component.ComponentModuleBuilder;
import com.e1c.g5rt.appengine.core.runtime.component.RuntimeConfigFactory;
import com.e1c.g5rt.appengine.core.runtime.espi.IContainerInfoProvider;
import com.e1c.g5rt.appengine.core.runtime.internal.*;
import com.e1c.g5rt.appengine.core.runtime.internal.infobase.DefaultRequestRegistryFactory;
import com.e1c.g5rt.appengine.core.runtime.internal.transaction.*;
import com.e1c.g5rt.eventlog.clientapi.*;
import com.e1c.g5rt.types.vals.G5Version;

import com.e1c.g5.treesql.execution.InMemoryTreeSqlConnection;

import dagger.internal.DoubleCheck;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

public class EventLogOperationsTest
{
	/** One request wired as the server wires it; ExceptionReportsTest builds on it too. */
	public static final class Request
	{
		/**
		 * Tests change its operation context id, principal and support mode to steer the registry
		 * and the exception handler.
		 */
		public final TestRequestContext context = new TestRequestContext("r1");
		public final InMemoryEventLog log = new InMemoryEventLog();
		public final IContainerInfoProvider container = () -> "c-9";
		/**
		 * The runtime config built around the container provider supplies the factory that turns
		 * failures into error contexts.
		 */
		public final ErrorContextFactory errors = RuntimeConfigFactory
				.provideRuntimeConfig(ComponentModuleBuilder.builder(container, (p, a, r) -> null).build());
		public final AppRuntime session;
		public final RequestTransactionCloser transactions;
		public final ProjectInfoProvider projectInfo;
		public final ProjectNameProvider projectName;
		public final EventLogOperationRegistry registry;
		/**
		 * Read through the supplier given to the registry each time an event is built, so tests
		 * set it just before registering.
		 */
		public String userState;

		public Request()
		{
			// "metadataHash" becomes both the project name and "_ApplicationMetadataHash", and the
			// snapshot is the one the session reports.
			InMemoryApplicationPropertyStore store = new InMemoryApplicationPropertyStore();
			store.putProperty("applicationMetadataSnapshot", "DEFAULT;app:1");
			store.putProperty("applicationMappingSnapshot", "");
			store.putProperty("applicationSourceVersionId", "v7");
			store.putProperty("metadataHash", "hash7==");
			store.putProperty("infobaseName", "ib");
			ApplicationUpdateService update = ApplicationUpdateServiceFactory.newInstance(context.applicationId,
					store, new InMemoryDataMigrationManager());
			session = DefaultRequestRegistryFactory.newInstance(update, (p, a, r) -> null).createSession(context,
					null, G5RequestType.HTTP);
			InMemoryRtMetadataResolver resolver = new InMemoryRtMetadataResolver();
			// Keyed by the session's own snapshot so project-info lookups for this request find
			// it, and version 2.1 appears as "_ApplicationVersion".
			resolver.put(session.getMetadata(), IProjectInfoRtMetadata.typedPath(), new IProjectInfoRtMetadata()
			{
				public String title() { return "T"; }
				public G5Version version() { return G5Version.of("2.1"); }
				public String developer() { return "D"; }
				public List<LanguageCodeG5Enum> localizationLanguages() { return List.of(); }
				public LanguageCodeG5Enum defaultLanguage() { return null; }
			});
			projectInfo = new ProjectInfoProvider(resolver.createProvider(session.getMetadata()));
			projectName = new MetadataVersionProvider(store);
			transactions = RequestTransactionCloserFactory
					.newInstance(DoubleCheck.lazy(InMemoryTreeSqlConnection::new), session);
			// The same log, session and transaction closer go to both the registry and its
			// transaction event recorder.
			registry = EventLogOperationRegistryFactory.newInstance(log, session, transactions,
					TransactionEventRecorderFactory.newInstance(session, transactions, log), projectInfo, container,
					errors, () -> userState, projectName);
		}
	}

	private final Request r = new Request();

	static EventInfo ev(String name)
	{
		return new EventInfo(EventName.valueOf(name), EventImportance.GENERAL);
	}

	static Object prop(IEvent event, String key)
	{
		return event.info().getProperty(key);
	}

	/**
	 * Cast because tests need close(), isClosed() and the context id from the implementation.
	 */
	private OperationContextImpl start(String name, OperationContext parent)
	{
		return (OperationContextImpl)r.registry.startOperation(ev(name), parent);
	}

	private List<IEvent> events()
	{
		return r.registry.findAllEvents().events();
	}

	@Test
	void operationRunsAndFinishesInTheEventLog()
	{
		// No request context id is set, so the start event has no parent. The step is numbered 1,
		// and the finish event reports "_Succeed" true with no error event.
		OperationContextImpl op = start("Op", null);
		IEvent step = op.registerEvent(ev("Step"));
		op.close();

		List<IEvent> all = events();
		assertEquals(3, all.size());
		assertNull(all.get(0).operationContextId());
		assertEquals(op.getOperationContextId(), step.operationContextId());
		assertEquals(1L, prop(step, "_Num"));
		// Map equality means the step carries exactly these properties: "7/3" comes from UserId(7,
		// 3), and there are no version properties here.
		assertEquals(Map.of("_RequestId", "r1", "_Identity", "7/3", "_UserName", "Tester", "_UserId", "7/3",
				"_TransactionIndependent", false, "_Num", 1L), step.info().getProperties());
		assertEquals(Boolean.TRUE, prop(all.get(2), "_Succeed"));
		assertNull(prop(all.get(2), "_ErrorEventId"));
		assertFalse(r.registry.hasOpenOperations());
	}

	@Test
	void startOperationTakesExplicitParentThenInnermostThenRequestContext()
	{
		// A has no open parent, so it takes request id 99. B takes the innermost open A, and C
		// names A explicitly even though B is innermost.
		OperationContextId request = new OperationContextId(99);
		r.context.operationContextId = request;
		OperationContextImpl a = start("A", null);
		OperationContextImpl b = start("B", null);
		OperationContextImpl c = start("C", a);

		assertEquals(request, r.log.getStartEvent(a.getOperationContextId()).operationContextId());
		assertEquals(a.getOperationContextId(), r.log.getStartEvent(b.getOperationContextId()).operationContextId());
		assertEquals(a.getOperationContextId(), r.log.getStartEvent(c.getOperationContextId()).operationContextId());
	}

	@Test
	void finishOperationClosesInnermostAndNestedOnes()
	{
		// With nothing open, finishing throws this message.
		IllegalStateException none = assertThrows(IllegalStateException.class,
				() -> r.registry.finishOperation(null, null));
		assertEquals("No operations for closing.", none.getMessage());

		OperationContextImpl outer = start("Outer", null);
		OperationContextImpl mid = start("Mid", null);
		OperationContextImpl inner = start("Inner", null);
		// Finishing with no context closes the innermost operation, whose finish event is index 3
		// after three starts, and closing it again throws.
		r.registry.finishOperation(null, null);
		assertEquals(inner.getOperationContextId(), events().get(3).operationContextId());
		assertThrows(IllegalStateException.class, inner::close);

		// Closing the outer operation first finishes the still-open middle one (index 4,
		// succeeded) and then itself (index 5).
		outer.close();
		List<IEvent> all = events();
		assertEquals(6, all.size());
		assertEquals(mid.getOperationContextId(), all.get(4).operationContextId());
		assertEquals(Boolean.TRUE, prop(all.get(4), "_Succeed"));
		assertTrue(mid.isClosed());
		assertEquals(outer.getOperationContextId(), all.get(5).operationContextId());
		assertFalse(r.registry.hasOpenOperations());
	}

	@Test
	void registerEventNumbersContextEventsAndMarksErrors()
	{
		// With no operation and no request id, the event has no context and no number.
		IEvent free = r.registry.registerEvent(ev("Free"), null);
		assertNull(free.operationContextId());
		assertNull(prop(free, "_Num"));

		// The request context id alone is enough for numbering, and the event gets no "_Version".
		r.context.operationContextId = new OperationContextId(99);
		IEvent viaRequest = r.registry.registerEvent(ev("Req"), null);
		assertEquals(new OperationContextId(99), viaRequest.operationContextId());
		assertEquals(1L, prop(viaRequest, "_Num"));
		assertNull(prop(viaRequest, "_Version"));

		// Inside an operation with a transaction open, the flagged error event gets number 2, the
		// container, project version and hash, and the transaction id.
		OperationContextImpl op = start("Op", null);
		r.transactions.beginTransaction();
		EventInfo error = ev("Err");
		error.setProperty("_IsError", true);
		IEvent logged = r.registry.registerEvent(error, null);
		assertEquals(op.getOperationContextId(), logged.operationContextId());
		assertEquals(2L, prop(logged, "_Num"));
		assertEquals("c-9", prop(logged, "_Version"));
		assertEquals("2.1", prop(logged, "_ApplicationVersion"));
		assertEquals("hash7==", prop(logged, "_ApplicationMetadataHash"));
		assertEquals(r.transactions.getTransactionId(), prop(logged, "_TransactionId"));
		// The caller's EventInfo is left without a number.
		assertNull(error.getProperty("_Num"));
	}

	@Test
	void registerExceptionBuildsTheErrorEvent()
	{
		// The user state supplied by the request is copied into error events as "_UserState".
		r.userState = "busy";
		OperationContextImpl op = start("Op", null);
		IEvent named = r.registry.registerException(new IllegalStateException("boom"), op, "Failure", Map.of("k", "v"));
		assertEquals("Failure", named.info().getName().toString());
		assertEquals(op.getOperationContextId(), named.operationContextId());
		assertEquals("busy", prop(named, "_UserState"));
		assertEquals("v", prop(named, "k"));
		assertEquals("c-9", prop(named, "_Version"));
		assertTrue(prop(named, "_Details").toString().contains("boom"));

		// An explicit "_UserState" in the extra properties replaces the supplied one.
		IEvent overridden = r.registry.registerException(new RuntimeException(), op, null, Map.of("_UserState", "mine"));
		assertEquals("mine", prop(overridden, "_UserState"));

		r.userState = null;
		// Without a name the event is called "Error", and a null user state adds no property.
		// Closing afterwards reports failure and links this event's id.
		IEvent plain = op.registerException(new RuntimeException());
		assertEquals("Error", plain.info().getName().toString());
		assertNull(prop(plain, "_UserState"));
		op.close();
		IEvent finish = events().get(events().size() - 1);
		assertEquals(Boolean.FALSE, prop(finish, "_Succeed"));
		assertEquals(plain.id(), prop(finish, "_ErrorEventId"));
	}

	@Test
	void closedContextReportsSuccessOnceAndRefusesEvents()
	{
		// The second close writes nothing, so the log holds only the start and one finish event.
		OperationContextImpl op = start("Op", null);
		op.close();
		op.close();
		assertEquals(2, events().size());
		assertEquals(Boolean.TRUE, prop(events().get(1), "_Succeed"));
		assertNull(prop(events().get(1), "_ErrorEventId"));
		IllegalStateException closed = assertThrows(IllegalStateException.class, () -> op.registerEvent(ev("Late")));
		assertEquals("Operation was closed.", closed.getMessage());
	}

	@Test
	void findAndGetReachTheEventLog()
	{
		// Lookups go straight to the log: get by id, find by limit, by predicate, or by both.
		IEvent first = r.registry.registerEvent(ev("A"), null);
		r.registry.registerEvent(ev("B"), null);
		r.registry.registerEvent(ev("B"), null);

		assertSame(first, r.registry.getEvent(first.id()));
		assertEquals(1, r.registry.findEvents(FindOptions.limit(1)).events().size());
		assertEquals(2, r.registry.findEvents(e -> e.info().getName().toString().equals("B")).events().size());
		assertEquals(1, r.registry.findEvents(e -> e != first, FindOptions.limit(1)).events().size());
	}
}
