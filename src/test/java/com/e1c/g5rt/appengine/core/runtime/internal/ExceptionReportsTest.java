/*
 * Tests the exception handler built over the shared Request wiring from EventLogOperationsTest.
 * createReport registers an error event and picks the message by the exception's nature and by the
 * request's support mode at call time. logReport writes an ErrorContext at its own level and
 * registers only when asked, and logException logs first, then registers, rethrowing when
 * registration fails. An SLF4J EventRecordingLogger appends each logged call to the lines queue,
 * and events are read back from the request's in-memory event log.
 */
package com.e1c.g5rt.appengine.core.runtime.internal;

import static com.e1c.g5rt.exceptions.model.ExceptionNature.*;
import static org.junit.jupiter.api.Assertions.*;

import com.e1c.g5rt.appengine.core.runtime.api.ExceptionEvents;
import com.e1c.g5rt.appengine.core.runtime.api.ExceptionEvents.ErrorContext;
import com.e1c.g5rt.appengine.core.runtime.api.ExceptionEvents.ErrorDetails;
import com.e1c.g5rt.appengine.core.runtime.internal.eventlog.EventLogOperationsTest.Request;
import com.e1c.g5rt.appengine.core.variant.shared.application.G5ApplicationId;
import com.e1c.g5rt.appengine.core.variant.shared.identity.IPrincipal;
import com.e1c.g5rt.eventlog.clientapi.*;
import com.e1c.g5rt.exceptions.model.ExceptionNature;
import com.e1c.g5rt.exceptions.model.IG5Exception;
import com.e1c.g5rt.types.vals.G5Version;

import java.util.ArrayDeque;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.slf4j.event.EventRecordingLogger;
import org.slf4j.event.Level;
import org.slf4j.event.SubstituteLoggingEvent;
import org.slf4j.helpers.SubstituteLogger;

class ExceptionReportsTest
{
	/**
	 * The fixed text the tests expect whenever the audience may not see the real message.
	 */
	static final String INTERNAL_ERROR = "Произошла внутренняя ошибка. Обратитесь за помощью в службу поддержки";

	private final Request r = new Request();
	private final ExceptionEvents handler = ExceptionHandlerFactory.newInstance(r.session, r.registry, r.container,
			r.projectInfo, r.errors, r.projectName);
	/**
	 * Filled by the recording logger in call order, and tests poll it oldest first.
	 */
	private final ArrayDeque<SubstituteLoggingEvent> lines = new ArrayDeque<>();
	private final EventRecordingLogger logger = new EventRecordingLogger(new SubstituteLogger("t", lines, false), lines);

	/**
	 * Exception with fixed texts for each audience and a chosen nature, plus its own message
	 * "raw".
	 */
	static final class G5Exception extends RuntimeException implements IG5Exception
	{
		private final ExceptionNature nature;

		G5Exception(ExceptionNature nature)
		{
			super("raw");
			this.nature = nature;
		}

		public ExceptionNature getNature() { return nature; }
		public String getMessageForEndUser() { return "user text"; }
		public String getMessageForSupportEngineer() { return "support text"; }
	}

	private List<IEvent> events()
	{
		return r.log.find().events();
	}

	@Test
	void createReportRegistersAndHidesAnInternalError()
	{
		// A plain exception is not an IG5Exception, so the report message is the internal text in
		// both modes, while the details keep "secret".
		IllegalStateException failure = new IllegalStateException("secret");
		ErrorDetails report = handler.createReport(failure);

		assertEquals(1, events().size());
		assertEquals(Boolean.TRUE, events().get(0).info().getProperty("_IsError"));
		assertEquals(report.getDetails(), events().get(0).info().getProperty("_Details"));
		assertTrue(report.getDetails().contains("secret"));
		assertSame(failure, report.getException());
		assertEquals(INTERNAL_ERROR, report.getMessage());
		// The message is chosen when getMessage() is called, and for a non-G5 exception it stays
		// hidden even in support mode.
		r.context.supportMode = true;
		assertEquals(INTERNAL_ERROR, report.getMessage());
	}

	@Test
	void reportKeepsOwnTextsOnlyWhenTheAudienceCoversTheNature()
	{
		ErrorDetails forUser = handler.createReport(new G5Exception(FOR_END_USER));
		ErrorDetails forSupport = handler.createReport(new G5Exception(FOR_SUPPORT_ENGINEER));
		assertEquals("user text", forUser.getMessage());
		assertEquals(INTERNAL_ERROR, forSupport.getMessage());
		// Outside support mode, the support message of this report is the exception's own message,
		// not its support text.
		assertEquals("raw", forSupport.getMessageForSupportEngineer());

		// Support mode is read at call time, so a report made earlier now returns the support
		// text.
		r.context.supportMode = true;
		assertEquals("support text", forUser.getMessage());
		ErrorDetails covered = handler.createReport(new G5Exception(FOR_SUPPORT_ENGINEER));
		assertEquals("support text", covered.getMessage());
		// In support mode the end-user message of a support-nature exception is still the internal
		// text.
		assertEquals(INTERNAL_ERROR, covered.getMessageForEndUser());
		// INTERNAL nature is hidden even in support mode.
		assertEquals(INTERNAL_ERROR, handler.createReport(new G5Exception(INTERNAL)).getMessage());
	}

	@Test
	void logReportWritesAtTheContextLevelAndRegistersWhenAsked()
	{
		// Runs once per SLF4J level, and only the INFO context asks to register, so exactly one
		// "Logged" event results. The line is built by the context's format from app id, project
		// version 2.1, runtime "1.0", container "c-9" and the stored hash.
		for (Level level : Level.values())
		{
			handler.logReport(context(level, level == Level.INFO), logger);
			SubstituteLoggingEvent line = lines.poll();
			assertEquals(level, line.getLevel());
			assertEquals("app|2.1|1.0|c-9|hash7==", line.getMessage());
		}
		assertEquals(1, events().size());
		assertEquals("Logged", events().get(0).info().getName().toString());
	}

	@Test
	void logExceptionLogsAndRethrowsAFailedRegistration()
	{
		handler.logException(new IllegalStateException("boom"), logger);
		SubstituteLoggingEvent line = lines.poll();
		assertEquals(Level.ERROR, line.getLevel());
		assertTrue(line.getMessage().startsWith("Application: app, project version: 2.1, runtime version: 1.0, "
				+ "container version: c-9, name: hash7==\njava.lang.IllegalStateException: boom"));
		assertEquals(1, events().size());

		RuntimeException down = new RuntimeException("down");
		// A principal whose identity() throws makes registration fail.
		r.context.principal = new IPrincipal()
		{
			public Object identity() { throw down; }
			public String presentation() { return "x"; }
		};
		// The test expects the error line, then "Error register failed: " with the failure
		// attached, and then that same failure rethrown. No new event is stored.
		assertSame(down, assertThrows(RuntimeException.class, () -> handler.logException(new RuntimeException(), logger)));
		lines.poll();
		SubstituteLoggingEvent failed = lines.poll();
		assertEquals("Error register failed: ", failed.getMessage());
		assertSame(down, failed.getThrowable());
		assertEquals(1, events().size());
	}

	/**
	 * Stub whose format joins its five fields with "|", which gives "app|2.1|1.0|c-9|hash7==".
	 */
	private static ErrorContext context(Level level, boolean register)
	{
		return new ErrorContext()
		{
			public Level getLevel() { return level; }
			public String getDetails() { return "d"; }
			public String format(G5ApplicationId id, G5Version version, String runtime, String container, String name)
			{
				return id + "|" + version + "|" + runtime + "|" + container + "|" + name;
			}
			public boolean shouldRegister() { return register; }
			public void setEventName(EventName eventName) { }
			public void setUserState(String userState) { }
			public void setProperty(String name, Object value) { }
			public EventInfo toEventInfo() { return new EventInfo(EventName.valueOf("Logged"), EventImportance.ERROR); }
		};
	}
}
