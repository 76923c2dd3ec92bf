// Stand-in for the outside runtime API: reports and logs the errors of a request.
package com.e1c.g5rt.appengine.core.runtime.api;

import com.e1c.g5rt.appengine.core.variant.shared.application.G5ApplicationId;
import com.e1c.g5rt.eventlog.clientapi.EventInfo;
import com.e1c.g5rt.eventlog.clientapi.EventName;
import com.e1c.g5rt.types.vals.G5Version;
import com.e1c.g5rt.utils.common.LangAlias;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.event.Level;

public interface ExceptionEvents
{
	Logger defaultLogger = LoggerFactory.getLogger(ExceptionEvents.class);

	ErrorDetails createReport(Exception exception);

	void logException(Exception exception, Logger logger);

	void logReport(ErrorContext errorContext, Logger logger);

	/**
	 * An error as shown to the end user or the support engineer.
	 */
	interface ErrorDetails
	{
		String getMessage();

		String getMessageForEndUser();

		String getMessageForSupportEngineer();

		String getDetails();

		Exception getException();
	}

	/**
	 * An error being reported: how it is logged and the event it registers.
	 */
	interface ErrorContext
	{
		Level getLevel();

		String getDetails();

		String format(G5ApplicationId applicationId, G5Version projectVersion, String runtimeVersion,
				String containerVersion, String name);

		boolean shouldRegister();

		void setEventName(EventName eventName);

		void setUserState(String userState);

		void setProperty(String name, Object value);

		EventInfo toEventInfo();
	}

	@FunctionalInterface
	interface ErrorContextFactory
	{
		ErrorContext create(Throwable error, LangAlias alias);
	}
}
