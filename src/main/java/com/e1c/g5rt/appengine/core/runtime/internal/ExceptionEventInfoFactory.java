/*
 * Builds the error context for a thrown error. create captures the full stack trace as text and
 * returns a mutable context. The caller can set the event name, user state and properties on it
 * before toEventInfo turns it into an ERROR event. format prefixes the same details with a header
 * line of application, version and name values.
 */
package com.e1c.g5rt.appengine.core.runtime.internal;

import com.e1c.g5rt.appengine.core.runtime.api.ExceptionEvents;
import com.e1c.g5rt.appengine.core.variant.shared.application.G5ApplicationId;
import com.e1c.g5rt.eventlog.clientapi.EventImportance;
import com.e1c.g5rt.eventlog.clientapi.EventInfo;
import com.e1c.g5rt.eventlog.clientapi.EventName;
import com.e1c.g5rt.types.vals.G5Version;
import com.e1c.g5rt.utils.common.LangAlias;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import org.slf4j.event.Level;

/**
 * Default error context factory: every throwable is reported at ERROR, with its stack trace as the
 * details, and registered as an error event.
 */
public final class ExceptionEventInfoFactory implements ExceptionEvents.ErrorContextFactory {
	/**
	 * The event name used until setEventName is called.
	 */
	private static final EventName DEFAULT_EVENT_NAME = EventName.valueOf("Error");

	@Inject
	public ExceptionEventInfoFactory() {
	}

	/**
	 * alias is not used. printStackTrace also writes the error's cause chain into the details.
	 */
	@Override
	public ExceptionEvents.ErrorContext create(Throwable error, LangAlias alias) {
		StringWriter details = new StringWriter();
		error.printStackTrace(new PrintWriter(details));
		return new ErrorEventContext(details.toString());
	}

	/**
	 * Each create call returns its own context. Its state is mutable and belongs to that caller.
	 */
	private static final class ErrorEventContext implements ExceptionEvents.ErrorContext {
		private final String details;
		/**
		 * Insertion-ordered. Setting an existing name again replaces its value but keeps its
		 * position.
		 */
		private final Map<String, Object> properties = new LinkedHashMap<>();
		private EventName eventName = DEFAULT_EVENT_NAME;

		private ErrorEventContext(String details) {
			this.details = details;
		}

		@Override
		public Level getLevel() {
			return Level.ERROR;
		}

		@Override
		public String getDetails() {
			return details;
		}

		@Override
		public String format(G5ApplicationId applicationId, G5Version projectVersion, String runtimeVersion,
				String containerVersion, String name) {
			// The header is one line, followed by the stack trace. A null argument is printed as
			// "null" by the string concatenation.
			return "Application: " + applicationId + ", project version: " + projectVersion
					+ ", runtime version: " + runtimeVersion + ", container version: " + containerVersion
					+ ", name: " + name + "\n" + details;
		}

		@Override
		public boolean shouldRegister() {
			return true;
		}

		@Override
		public void setEventName(EventName eventName) {
			this.eventName = eventName;
		}

		@Override
		public void setUserState(String userState) {
			// Stored as an ordinary property, so a later setProperty("_UserState", ...) replaces
			// it.
			properties.put("_UserState", userState);
		}

		@Override
		public void setProperty(String name, Object value) {
			properties.put(name, value);
		}

		/**
		 * The error event carries _IsError and the details; properties set on this context come
		 * after them and may replace them.
		 */
		@Override
		public EventInfo toEventInfo() {
			// Each call builds a new EventInfo, so properties set on this context afterwards do
			// not reach one already returned.
			EventInfo eventInfo = new EventInfo(eventName, EventImportance.ERROR);
			eventInfo.setProperty("_IsError", Boolean.TRUE);
			eventInfo.setProperty("_Details", details);
			properties.forEach(eventInfo::setProperty);
			return eventInfo;
		}
	}
}
