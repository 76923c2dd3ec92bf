/*
 * Tests the request transaction closer over an in-memory tree-SQL connection. It covers nested
 * begins, listener notification only when the outermost transaction ends, and early listeners kept
 * across transactions. It also covers nested rollback forcing a final rollback, refusal to begin
 * during beforeCommit, scopes, and rollback when the request closes. The connection supplier
 * counts its calls so a test can check that no connection is fetched without a transaction.
 * Listeners append to one shared log whose order is asserted.
 */
package com.e1c.g5rt.appengine.core.runtime.internal.transaction;

import static org.junit.jupiter.api.Assertions.*;

import com.e1c.g5.treesql.execution.InMemoryTreeSqlConnection;
import com.e1c.g5rt.appengine.core.datalayer.runtime.InMemoryDataMigrationManager;
import com.e1c.g5rt.appengine.core.runtime.api.G5RequestType;
import com.e1c.g5rt.appengine.core.runtime.api.InMemoryApplicationPropertyStore;
import com.e1c.g5rt.appengine.core.runtime.api.transaction.*;
import com.e1c.g5rt.appengine.core.runtime.internal.ApplicationUpdateServiceFactory;
import com.e1c.g5rt.appengine.core.runtime.internal.TestRequestContext;
import com.e1c.g5rt.appengine.core.runtime.internal.infobase.DefaultRequestRegistryFactory;
import com.e1c.g5rt.appengine.core.runtime.internal.infobase.RootRequestSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class TransactionsTest
{
	private final List<String> log = new ArrayList<>();
	private final InMemoryTreeSqlConnection conn = new InMemoryTreeSqlConnection();
	/**
	 * Number of times the closer asked the supplier for a connection.
	 */
	private int connections;
	private final RootRequestSession request;
	private final RequestTransactionCloser tm;

	TransactionsTest()
	{
		InMemoryApplicationPropertyStore store = new InMemoryApplicationPropertyStore();
		store.setProperties(Map.of("applicationMetadataSnapshot", "m", "applicationMappingSnapshot", "",
				"infobaseName", "ib"));
		TestRequestContext ctx = new TestRequestContext("r1");
		request = (RootRequestSession)DefaultRequestRegistryFactory.newInstance(ApplicationUpdateServiceFactory
				.newInstance(ctx.applicationId, store, new InMemoryDataMigrationManager()), (p, a, i) -> null)
				.createSession(ctx, null, G5RequestType.HTTP);
		tm = RequestTransactionCloserFactory.create(() -> {
			connections++;
			return conn;
		}, () -> request).get();
	}

	/**
	 * Returns a listener that logs its name followed by the phase.
	 */
	private TransactionListener listener(String name)
	{
		return new TransactionListener()
		{
			public void beforeCommit()
			{
				log.add(name + " before");
			}

			public void afterCommit()
			{
				log.add(name + " commit");
			}

			public void afterRollback()
			{
				log.add(name + " rollback");
			}
		};
	}

	@Test
	void commitAndRollbackOverConnection()
	{
		tm.beginTransaction();
		tm.addListener(listener("L"));
		tm.commitTransaction();
		assertEquals("COMMIT", conn.getLastOutcome());
		tm.beginTransaction();
		// L was added for the first transaction only, so this rollback adds nothing to the log.
		tm.rollbackTransaction();
		assertEquals("ROLLBACK", conn.getLastOutcome());
		assertEquals(List.of("L before", "L commit"), log);
	}

	@Test
	void onlyMainTransactionNotifiesAndOnlyEarlyListenersStay()
	{
		// Registered before any transaction, this listener is kept for every later main
		// transaction.
		tm.registerEarlyListener(listener("E"));
		tm.beginTransaction();
		tm.beginTransaction();
		tm.addListener(listener("O"));
		// Committing the nested level notifies nobody; only the outermost commit does.
		tm.commitTransaction();
		assertEquals(List.of(), log);
		tm.commitTransaction();
		// All beforeCommit calls run before any afterCommit call, with the early listener first in
		// each phase.
		assertEquals(List.of("E before", "O before", "E commit", "O commit"), log);

		log.clear();
		tm.beginTransaction();
		tm.rollbackTransaction();
		// O belonged to the finished transaction, so only E hears this rollback.
		assertEquals(List.of("E rollback"), log);
	}

	@Test
	void rollbackOnlyCommitSkipsBeforeCommitAndReportsRollback()
	{
		tm.beginTransaction();
		tm.addListener(listener("L"));
		tm.beginTransaction();
		// A nested rollback marks the main transaction for rollback without notifying anyone yet.
		tm.rollbackTransaction();
		assertEquals(List.of(), log);
		// The outer commit then rolls back instead: beforeCommit is skipped, afterRollback runs,
		// and the connection records ROLLBACK.
		tm.commitTransaction();
		assertEquals(List.of("L rollback"), log);
		assertEquals("ROLLBACK", conn.getLastOutcome());
	}

	@Test
	void beginFromBeforeCommitFailsAndLaterBeginsWork()
	{
		tm.beginTransaction();
		tm.addListener(new TransactionListener()
		{
			public void beforeCommit()
			{
				tm.beginTransaction();
			}

			public void afterCommit()
			{
			}

			public void afterRollback()
			{
			}
		});
		// Beginning from inside beforeCommit makes the commit fail, and the connection stays one
		// level deep.
		assertThrows(IllegalStateException.class, tm::commitTransaction);
		assertEquals(1, conn.getDepth());
		// Rolling back clears the failed transaction, so a new begin succeeds.
		tm.rollbackTransaction();
		tm.beginTransaction();
		assertTrue(tm.isTransactionActive());
	}

	@Test
	void listenerAddedFromBeforeCommitIsNotifiedOfTheCommit()
	{
		tm.beginTransaction();
		tm.addListener(new TransactionListener()
		{
			public void beforeCommit()
			{
				tm.addListener(listener("Late"));
			}

			public void afterCommit()
			{
			}

			public void afterRollback()
			{
			}
		});
		tm.commitTransaction();
		assertEquals("COMMIT", conn.getLastOutcome());
		// A listener added during beforeCommit does not get beforeCommit, but it does get
		// afterCommit.
		assertEquals(List.of("Late commit"), log);
	}

	@Test
	void withoutTransactionNoConnectionIsTakenAndListenersAreRefused()
	{
		assertFalse(tm.isTransactionActive());
		assertNull(tm.getTransactionId());
		assertEquals(0, connections);
		// Adding a listener or rolling back with no active transaction throws
		// NoActiveTransactionException.
		assertThrows(NoActiveTransactionException.class, () -> tm.addListener(listener("L")));
		assertThrows(NoActiveTransactionException.class, tm::rollbackTransaction);
	}

	@Test
	void scopeRollsBackThroughManagerUnlessCommitted()
	{
		// Closing a scope that was not committed rolls back through the manager, so its listeners
		// hear afterRollback.
		try (TransactionScope scope = tm.beginTransactionScope())
		{
			tm.addListener(listener("L"));
		}
		try (TransactionScope scope = tm.beginTransactionScope())
		{
			tm.addListener(listener("M"));
			// After an explicit commit, closing the scope leaves no transaction active.
			scope.commit();
		}
		assertEquals(List.of("L rollback", "M before", "M commit"), log);
		assertFalse(tm.isTransactionActive());
	}

	@Test
	void closingRequestRollsBackOpenTransaction()
	{
		tm.beginTransaction();
		tm.addListener(listener("L"));
		tm.beginTransaction();
		// Closing the request with two nested levels open rolls back the whole transaction, and L
		// is notified once.
		request.close();
		assertFalse(tm.isTransactionActive());
		assertEquals("ROLLBACK", conn.getLastOutcome());
		assertEquals(List.of("L rollback"), log);
	}
}
