/*
 * Turns an exception into a logged report and an ErrorDetails object whose messages depend on
 * whether the runtime is in support mode. createReport builds an ErrorContext from the exception
 * and the runtime's current context, logs it through logReport with defaultLogger, and then wraps
 * it. logReport formats the context with application, project, runtime and container versions and
 * the project name, writes it at the context's level, and then registers it in the event log when
 * the context asks for that. Both inner error types pick their audience through resolveNature on
 * every getMessage call, so support mode is read when the message is taken, not when the report is
 * built.
 */
package com.e1c.g5rt.appengine.core.runtime.internal;

import static com.e1c.g5rt.appengine.core.runtime.internal.IMessageList.Messages;
import com.e1c.g5rt.appengine.core.runtime.ProjectInfoProvider;
import com.e1c.g5rt.appengine.core.runtime.ProjectNameProvider;
import com.e1c.g5rt.appengine.core.runtime.api.AppRuntime;
import com.e1c.g5rt.appengine.core.runtime.api.EventLogService;
import com.e1c.g5rt.appengine.core.runtime.api.ExceptionEvents;
import com.e1c.g5rt.appengine.core.runtime.espi.IContainerInfoProvider;
import com.e1c.g5rt.exceptions.model.ExceptionNature;
import com.e1c.g5rt.exceptions.model.IG5Exception;

import java.util.Objects;

import javax.inject.Inject;

import org.slf4j.Logger;

/**
 * Default implementation of service for error processing and reporting.
 */
public final class ExceptionHandler implements ExceptionEvents {
	private final AppRuntime runtimeContext;
	private final EventLogService eventLogService;
	private final ProjectInfoProvider projectInfoProvider;
	private final IContainerInfoProvider containerInfo;
	private final ErrorContextFactory errorContextFactory;
	private final ProjectNameProvider projectNameProvider;
	
	@Inject
	ExceptionHandler(
			final AppRuntime runtimeContext,
			EventLogService eventLogService,
			final IContainerInfoProvider containerInfo, 
			final ProjectInfoProvider projectInfoProvider,
			final ErrorContextFactory errorContextFactory,
			final ProjectNameProvider projectNameProvider) {
		this.runtimeContext = runtimeContext;
		this.eventLogService = eventLogService;
		this.projectInfoProvider = projectInfoProvider;
		this.containerInfo = containerInfo;
		this.errorContextFactory = errorContextFactory;
		this.projectNameProvider = projectNameProvider;
	}

	@Override
	public ErrorDetails createReport(Exception exception) {
		ErrorContext errorContext = this.errorContextFactory.create(exception,
				this.runtimeContext.getCurrentContext());
		// The report is always logged with defaultLogger before any wrapping, so every exception
		// passed here leaves a log entry even if its message is never read.
		logReport(errorContext, defaultLogger);
		if (exception instanceof IG5Exception) {
			IG5Exception ge = (IG5Exception) exception;
			final ExceptionNature nature = ge.getNature();
			// The nature-aware wrapper is used only when the current audience nature includes the
			// exception's own nature; otherwise the exception is wrapped as a plain error that
			// keeps that nature.
			if (resolveNature().includes(nature)) {
				return new NatureAwareError(ge, errorContext.getDetails());
			}
			return new PlainError(exception, nature, errorContext.getDetails());
		}

		// Any other exception gets INTERNAL nature, so PlainError returns its getMessage() only to
		// an audience whose nature includes INTERNAL, and the internal-error text otherwise.
		return new PlainError(exception, ExceptionNature.INTERNAL, errorContext.getDetails());
	}

	@Override
	public void logException(Exception e, Logger logger) {
		logReport(errorContextFactory.create(e, runtimeContext.getCurrentContext()), logger);
	}

	@Override
	public void logReport(ErrorContext errorContext, Logger logger) {
		// A null logger falls back to defaultLogger, so logException(e, null) still writes the
		// report.
		if (logger == null) {
			logger = defaultLogger;
		}
		try {

			// Formatting sits inside the try, so a failure in any of the provider calls is also
			// logged and rethrown.
			String errorDetails = errorContext
					.format(runtimeContext.getApplicationId(),
							projectInfoProvider.getProjectInfo().version(),
							runtimeContext.getRuntimeVersion(),
							containerInfo.getVersion(),
							projectNameProvider.getName());
			switch (errorContext.getLevel()) {
				case ERROR:
					logger.error(errorDetails);
					break;
				case WARN:
					logger.warn(errorDetails);
					break;
				case INFO:
					logger.info(errorDetails);
					break;
				case DEBUG:
					logger.debug(errorDetails);
					break;
				case TRACE:
					logger.trace(errorDetails);
					break;
				// A level outside the five cases is still written, at warn, after a line naming
				// that level.
				default:
					logger.warn("Unknown level {}", errorContext.getLevel());
					logger.warn(errorDetails);
					break;
			}

			// Registration comes after logging, so the log line exists even when registering the
			// event throws.
			if (errorContext.shouldRegister()) {
				this.eventLogService.registerEvent(errorContext.toEventInfo(), null);
			}
		} catch (Throwable e) {
			// Any Throwable from formatting, logging or registration is logged on the same logger
			// and then propagated to the caller.
			logger.error("Error register failed: ", e);
			throw e;
		}
	}

	/**
	 * Wraps an IG5Exception, whose own end-user and support-engineer messages are shown when the
	 * exception's nature allows it.
	 */
	private final class NatureAwareError implements ErrorDetails {

		private final IG5Exception exception;
		private final String details;

		private NatureAwareError(IG5Exception exception, String details) {
			this.exception = exception;
			this.details = details;
		}

		@Override
		public String getMessage() {
			final ExceptionNature nature = resolveNature();
			// resolveNature returns only these two values, so the default branch can be reached
			// only if resolveNature returns something else.
			switch (nature) {
			case FOR_END_USER:
				return getMessageForEndUser();
			case FOR_SUPPORT_ENGINEER:
				return getMessageForSupportEngineer();
			default:
				throw new IllegalArgumentException(Objects.toString(nature));
			}
		}

		@Override
		public String getMessageForEndUser() {
			// The exception's end-user text is exposed only when FOR_END_USER includes its nature;
			// otherwise a generic internal-error message is returned.
			if (ExceptionNature.FOR_END_USER.includes(exception.getNature())) {
				return exception.getMessageForEndUser();
			}
			return Messages.internal_error();
		}

		@Override
		public String getMessageForSupportEngineer() {
			if (ExceptionNature.FOR_SUPPORT_ENGINEER.includes(exception.getNature())) {
				return exception.getMessageForSupportEngineer();
			}
			return Messages.internal_error();
		}

		/**
		 * @return the details
		 */
		@Override
		public String getDetails() {
			return details;
		}

		@Override
		public Exception getException() {
			// Returns the Exception held by the IG5Exception wrapper rather than the wrapper
			// itself.
			return exception.getException();
		}

	}

	/**
	 * Wraps an exception together with a nature stored beside it, because the exception carries no
	 * nature of its own; both audiences get the same getMessage() text when allowed.
	 */
	private final class PlainError implements ErrorDetails {
		private final Exception exception;
		private final ExceptionNature nature;
		private final String details;

		private PlainError(Exception exception, ExceptionNature nature,
				String details) {
			this.exception = exception;
			this.nature = nature;
			this.details = details;
		}

		@Override
		public String getMessage() {
			final ExceptionNature nature = resolveNature();
			switch (nature) {
			case FOR_END_USER:
				return getMessageForEndUser();
			case FOR_SUPPORT_ENGINEER:
				return getMessageForSupportEngineer();
			default:
				throw new IllegalArgumentException(Objects.toString(nature));
			}
		}

		@Override
		public String getMessageForEndUser() {
			// The nature fixed at creation decides visibility; for example, a non-IG5 exception
			// stored with INTERNAL shows its text only if FOR_END_USER includes INTERNAL.
			if (ExceptionNature.FOR_END_USER.includes(this.nature)) {
				return this.exception.getMessage();
			}
			return Messages.internal_error();
		}

		@Override
		public String getMessageForSupportEngineer() {
			if (ExceptionNature.FOR_SUPPORT_ENGINEER
					.includes(this.nature)) {
				return this.exception.getMessage();
			}
			return Messages.internal_error();
		}

		/**
		 * @return the exception
		 */
		@Override
		public Exception getException() {
			return this.exception;
		}

		/**
		 * @return the details
		 */
		@Override
		public String getDetails() {
			return this.details;
		}
	}

	/**
	 * Read at each call, so switching support mode changes the messages of ErrorDetails objects
	 * that already exist.
	 */
	private ExceptionNature resolveNature() {
		if (runtimeContext.isSupportMode()) {
			return ExceptionNature.FOR_SUPPORT_ENGINEER;
		}
		return ExceptionNature.FOR_END_USER;
	}
}
