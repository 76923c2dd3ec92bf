/*
 * Tests the request registry and root request sessions. It covers registration by request id,
 * recording of description and request type, and close ordering across listeners and debugger
 * detachment. It also covers debug handler dispatch, replacement on a repeated id, and sessions in
 * a given handlers mode. The property store carries both current and next snapshot names with
 * update state READY_TO_EXECUTE, and the handlers-mode session reads the next pair. A shared log
 * collects listener and debug-hook calls so that their order can be asserted.
 */
package com.e1c.g5rt.appengine.core.runtime.internal.infobase;

import static org.junit.jupiter.api.Assertions.*;

import com.e1c.g5rt.appengine.core.datalayer.runtime.InMemoryDataMigrationManager;
import com.e1c.g5rt.appengine.core.debug.espi.DebugInfo;
import com.e1c.g5rt.appengine.core.debug.espi.DebugSession;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshotImpl;
import com.e1c.g5rt.appengine.core.runtime.RequestSessions.Session;
import com.e1c.g5rt.appengine.core.runtime.api.*;
import com.e1c.g5rt.appengine.core.runtime.api.spi.RequestCloseListener;
import com.e1c.g5rt.appengine.core.runtime.internal.ApplicationUpdateServiceFactory;
import com.e1c.g5rt.appengine.core.runtime.internal.RequestInfoFactory;
import com.e1c.g5rt.appengine.core.runtime.internal.TestRequestContext;
import com.e1c.g5rt.appengine.core.variant.shared.application.G5ApplicationId;
import com.e1c.g5rt.core.debug.IProcessUnderDebug;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class RequestSessionsTest
{
	private final List<String> log = new ArrayList<>();
	private final TestRequestContext ctx = new TestRequestContext("r1");
	private final DefaultRequestRegistry registry;

	RequestSessionsTest()
	{
		InMemoryApplicationPropertyStore store = new InMemoryApplicationPropertyStore();
		store.setProperties(Map.of("applicationMetadataSnapshot", "cur", "applicationMappingSnapshot", "curMap",
				"infobaseName", "ib", "applicationUpdateState", "READY_TO_EXECUTE",
				"applicationNextMetadataSnapshot", "next", "applicationNextMappingSnapshot", "nextMap"));
		DebugInfo debug = new DebugInfo()
		{
			@Override
			public DebugSession startDebugSession(IProcessUnderDebug p, G5ApplicationId app, String id)
			{
				// The detach action records whether the registry still knows the id, which shows
				// whether removal happened before the debugger is detached.
				return () -> log.add("detach " + id + " " + (registry.findSession(id) == null));
			}
		};
		registry = DefaultRequestRegistryFactory.newInstance(ApplicationUpdateServiceFactory.newInstance(
				ctx.applicationId, store, new InMemoryDataMigrationManager()), debug);
	}

	private RootRequestSession open()
	{
		// A session created with no parent is expected to be a root session, which the cast
		// requires.
		return (RootRequestSession)registry.createSession(ctx, null, G5RequestType.HTTP);
	}

	@Test
	void requestIsRegisteredLoggedAndClosed()
	{
		RootRequestSession request = open();
		// The logger writes the description and request type into the registry's Session entry for
		// this request, which findSession then exposes.
		RequestLogger logger = RequestInfoFactory.newInstance(request, registry);
		logger.logRequest("SELECT 1");
		logger.logRequestType(G5RequestType.SERVICE);

		Session session = registry.findSession("r1");
		assertSame(request, session.request);
		assertEquals("SELECT 1", session.getDescription());
		assertEquals(G5RequestType.SERVICE, session.getRequestType());
		// Metadata comes from the current snapshot name "cur", not the staged "next".
		assertEquals(new RtMetadataSnapshotImpl("cur"), request.getMetadata());
		request.close();
		assertTrue(request.isClosed());
		assertNull(registry.findSession("r1"));
	}

	@Test
	void closeRunsListenersInReverseAroundRemovalOnceAndKeepsFirstFailure()
	{
		RootRequestSession request = open();
		// Attaching a debugger makes close run the detach hook, so its place in the close order
		// can be checked.
		request.attachDebugger(() -> "p");
		RuntimeException first = new RuntimeException("C before");
		RuntimeException later = new RuntimeException("A after");
		for (String name : List.of("A", "B", "C"))
			request.addListener(new RequestCloseListener()
			{
				@Override
				public void beforeClose(AppRuntime r)
				{
					log.add("before " + name + " " + r.isClosed());
					if (name.equals("C"))
						throw first;
				}

				@Override
				public void afterClose(AppRuntime r)
				{
					log.add("after " + name + " " + r.isClosed());
					if (name.equals("A"))
						throw later;
				}
			});

		// Expected order: beforeClose runs C, B, A (reverse of registration) while the session is
		// still open. The session is then unregistered and the debugger detached. afterClose runs
		// C, B, A with the session closed. The first failure (from C) is rethrown and the later
		// one (from A) is added as suppressed.
		RuntimeException thrown = assertThrows(RuntimeException.class, request::close);
		assertSame(first, thrown);
		assertArrayEquals(new Throwable[] {later}, thrown.getSuppressed());
		assertEquals(List.of("before C false", "before B false", "before A false", "detach r1 true",
				"after C true", "after B true", "after A true"), log);

		// A second close runs nothing, so the log stays at seven entries.
		request.close();
		assertEquals(7, log.size());
	}

	@Test
	void debugHandlersGoToRegisteredSessionAfterInterrupt()
	{
		RootRequestSession request = open();
		// The handler logs the context's interrupt count and whether it received the root session.
		// The expected "handler 1 true" means notifyListeners interrupted the context once before
		// calling it.
		request.addDebugEventHandler(r -> log.add("handler " + ctx.interrupts + " " + (r == request)));
		registry.findSession("r1").notifyListeners();
		assertEquals(List.of("handler 1 true"), log);
	}

	@Test
	void sameIdReplacesEntryAndUnknownCloseOnlyWarns()
	{
		// Both opens use id "r1", and the second replaces the first in the registry.
		open();
		RootRequestSession second = open();
		// Closing an id that was never registered does not throw.
		registry.closeSession("unknown");
		assertSame(second, registry.findSession("r1").request);
	}

	@Test
	void handlersModeSessionUsesStagedMetadataAndLeavesRootOpen()
	{
		RootRequestSession root = open();
		// The handlers-mode session delegates to the root but reads the staged "next" metadata and
		// "nextMap" shared metadata.
		DelegatingRequestSession staged = (DelegatingRequestSession)root.withHandlersMode(UserHandlersMode.DISABLED);
		staged.addListener(new RequestCloseListener()
		{
			@Override
			public void afterClose(AppRuntime r)
			{
				log.add("closed " + (r == staged));
			}
		});
		assertEquals(new RtMetadataSnapshotImpl("next"), staged.getMetadata());
		assertEquals(new RtMetadataSnapshotImpl("nextMap"), staged.getSharedMetadata());
		assertEquals(UserHandlersMode.DISABLED, staged.getHandlersMode());

		// Closing the delegating session runs only its own listeners, passing the delegating
		// session itself, and leaves the root open and still registered.
		staged.close();
		assertEquals(List.of("closed true"), log);
		assertFalse(root.isClosed());
		assertSame(root, registry.findSession("r1").request);
	}
}
