/*
 * Checks that transaction outcomes reach the event log through the recorder. The constructor
 * creates a request session from an in-memory property store. It builds a transaction closer over
 * an in-memory tree-SQL connection and that session, then wires a recorder to the session, the
 * closer and an in-memory event log. Each test drives begin, commit or rollback on the closer and
 * calls captureTransactionId on the recorder. It then reads the log back and compares event names
 * and property maps.
 */
package com.e1c.g5rt.appengine.core.runtime.internal.eventlog;

import static org.junit.jupiter.api.Assertions.*;

import com.e1c.g5.treesql.execution.InMemoryTreeSqlConnection;
import com.e1c.g5rt.appengine.core.datalayer.runtime.InMemoryDataMigrationManager;
import com.e1c.g5rt.appengine.core.runtime.api.AppRuntime;
import com.e1c.g5rt.appengine.core.runtime.api.G5RequestType;
import com.e1c.g5rt.appengine.core.runtime.api.InMemoryApplicationPropertyStore;
import com.e1c.g5rt.appengine.core.runtime.internal.ApplicationUpdateServiceFactory;
import com.e1c.g5rt.appengine.core.runtime.internal.TestRequestContext;
import com.e1c.g5rt.appengine.core.runtime.internal.infobase.DefaultRequestRegistryFactory;
import com.e1c.g5rt.appengine.core.runtime.internal.transaction.RequestTransactionCloser;
import com.e1c.g5rt.appengine.core.runtime.internal.transaction.RequestTransactionCloserFactory;
import com.e1c.g5rt.appengine.core.variant.shared.identity.IPrincipal;
import com.e1c.g5rt.eventlog.clientapi.*;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class TransactionEventsTest
{
	/**
	 * The request id "r1" becomes the expected _RequestId. The first test expects this context's
	 * default principal to yield identity and user id "7/3" and user name "Tester".
	 */
	private final TestRequestContext ctx = new TestRequestContext("r1");
	private final InMemoryEventLog eventLog = new InMemoryEventLog();
	private final AppRuntime request;
	private final RequestTransactionCloser tm;
	private final TransactionEventRecorder recorder;

	TransactionEventsTest()
	{
		InMemoryApplicationPropertyStore store = new InMemoryApplicationPropertyStore();
		// Seeds the store the update service is built from, with a metadata snapshot name and an
		// infobase name.
		store.setProperties(Map.of("applicationMetadataSnapshot", "m", "applicationMappingSnapshot", "",
				"infobaseName", "ib"));
		// The lambda fills the debug hook and returns no debug session.
		request = DefaultRequestRegistryFactory.newInstance(ApplicationUpdateServiceFactory.newInstance(
				ctx.applicationId, store, new InMemoryDataMigrationManager()), (p, a, i) -> null)
				.createSession(ctx, null, G5RequestType.HTTP);
		InMemoryTreeSqlConnection conn = new InMemoryTreeSqlConnection();
		// Every call to the connection supplier hands out the same connection, and the closer is
		// bound to this request.
		tm = RequestTransactionCloserFactory.create(() -> conn, () -> request).get();
		// The recorder reads the request, closer and log through suppliers, so it sees the same
		// instances the tests drive.
		recorder = TransactionEventRecorderFactory.create(() -> request, () -> tm, () -> eventLog).get();
	}

	/**
	 * Unwraps each logged event to its EventInfo, in the order the log returns them.
	 */
	private List<EventInfo> events()
	{
		return eventLog.find().events().stream().map(IEvent::info).toList();
	}

	@Test
	void commitRegistersOneEventWithCapturedIdAndRequestProperties()
	{
		tm.beginTransaction();
		String id = tm.getTransactionId();
		recorder.captureTransactionId();
		// A second capture within the same transaction adds no event, as the size check of 1 below
		// shows.
		recorder.captureTransactionId();
		tm.commitTransaction();

		List<EventInfo> events = events();
		assertEquals(1, events.size());
		assertEquals(EventName.valueOf("TransactionResult.Commit"), events.get(0).getName());
		// _UserId appears here because the default principal is a user; the last test shows it
		// absent for a non-user principal.
		assertEquals(Map.of("_RequestId", "r1", "_Identity", "7/3", "_UserName", "Tester",
				"_TransactionIndependent", false, "_TransactionId", id, "_UserId", "7/3"),
				events.get(0).getProperties());
	}

	@Test
	void rollbackRegistersRollbackEventThenIdIsForgotten()
	{
		// This capture happens with no transaction open; the log later holds only two events, so
		// it records nothing.
		recorder.captureTransactionId();
		tm.beginTransaction();
		String first = tm.getTransactionId();
		recorder.captureTransactionId();
		// The rollback produces an event named TransactionResult.Rollback that carries the id
		// captured for the first transaction.
		tm.rollbackTransaction();
		tm.beginTransaction();
		String second = tm.getTransactionId();
		// After the rollback the recorder has dropped the first id, so this capture takes the new
		// transaction's id.
		recorder.captureTransactionId();
		tm.commitTransaction();

		List<EventInfo> events = events();
		assertEquals(2, events.size());
		assertEquals(EventName.valueOf("TransactionResult.Rollback"), events.get(0).getName());
		assertEquals(first, events.get(0).getProperty("_TransactionId"));
		assertEquals(second, events.get(1).getProperty("_TransactionId"));
		assertNotEquals(first, second);
	}

	@Test
	void builderKeepsSetIndependenceAndWritesUserIdOnlyForUsers()
	{
		// A principal with identity "sys" replaces the default user, so no _UserId property is
		// expected.
		ctx.principal = new IPrincipal()
		{
			public Object identity()
			{
				return "sys";
			}

			public String presentation()
			{
				return "System";
			}
		};
		EventInfo source = new EventInfo(EventName.valueOf("E"), EventImportance.GENERAL);
		source.setProperty("_TransactionIndependent", true);
		tm.beginTransaction();

		// The builder returns a new EventInfo holding request, identity and transaction
		// properties, and it keeps the _TransactionIndependent value already set on the source.
		EventInfo built = EventInfoBuilder.buildEventInfo(source, tm, request);
		assertEquals(Map.of("_RequestId", "r1", "_Identity", "sys", "_UserName", "System",
				"_TransactionIndependent", true, "_TransactionId", tm.getTransactionId()), built.getProperties());
		// The source event is left with only the property the test set on it.
		assertEquals(Map.of("_TransactionIndependent", true), source.getProperties());
	}
}
