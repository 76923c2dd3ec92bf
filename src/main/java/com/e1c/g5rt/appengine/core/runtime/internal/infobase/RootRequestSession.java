/*
 * Represents one request as an AppRuntime. Most getters read straight from the RequestContext,
 * while the metadata, mapping snapshot and infobase name are captured from the update source when
 * the object is built. DefaultRequestRegistry creates it and passes itself in as the registry;
 * close uses that registry to drop the request's entry, and addDebugEventHandler uses it to find
 * the entry. Close listeners are collected in a list, and close runs them around the real shutdown
 * through runWithListeners, which DelegatingRequestSession also uses. withHandlersMode produces
 * such a wrapper over this session.
 */
package com.e1c.g5rt.appengine.core.runtime.internal.infobase;

import com.e1c.annotations.Nullable;
import com.e1c.g5.runtime.core.context.rapi.RequestContext;
import com.e1c.g5rt.appengine.core.debug.espi.DebugInfo;
import com.e1c.g5rt.appengine.core.debug.espi.DebugSession;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.appengine.core.runtime.RequestSessions;
import com.e1c.g5rt.appengine.core.runtime.RequestSessions.Session;
import com.e1c.g5rt.appengine.core.runtime.api.ApplicationUpdateSource;
import com.e1c.g5rt.appengine.core.runtime.api.G5RequestType;
import com.e1c.g5rt.appengine.core.runtime.api.UserHandlersMode;
import com.e1c.g5rt.appengine.core.runtime.api.AppRuntime;
import com.e1c.g5rt.appengine.core.runtime.api.spi.DebugEventHandler;
import com.e1c.g5rt.appengine.core.runtime.api.spi.RequestCloseListener;
import com.e1c.g5rt.appengine.core.variant.shared.application.G5ApplicationId;
import com.e1c.g5rt.appengine.core.variant.shared.identity.IPrincipal;
import com.e1c.g5rt.core.debug.IProcessUnderDebug;
import com.e1c.g5rt.eventlog.clientapi.OperationContextId;
import com.e1c.g5rt.utils.common.G5Preconditions;
import com.e1c.g5rt.utils.common.LangAlias;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.threeten.bp.ZoneId;

public final class RootRequestSession implements AppRuntime
{
	private final RequestSessions registry;
	private final ApplicationUpdateSource updateSource;
	private final RequestContext requestContext;
	private final RtMetadataSnapshot metadata;
	private final RtMetadataSnapshot sharedMetadata;
	private final String infobaseName;
	@Nullable
	private final UUID sessionId;
	private final UserHandlersMode handlersMode;
	private final DebugInfo debugService;
	private final G5RequestType requestType;

	/**
	 * Set to null by close, so addListener after close fails with a NullPointerException.
	 */
	private List<RequestCloseListener> listeners;
	/**
	 * Set inside the close task after the registry entry is removed and the debugger detached.
	 * beforeClose listeners therefore see false and afterClose listeners see true.
	 */
	private boolean closed;
	@Nullable
	private DebugSession debugSession;

	RootRequestSession(RequestSessions registry, RequestContext requestContext, ApplicationUpdateSource updateSource, @Nullable UUID sessionId, UserHandlersMode handlersMode, DebugInfo debugService, G5RequestType requestType)
	{
		this.listeners = new ArrayList<>();
		this.updateSource = updateSource;
		// Read once here; this session keeps returning these values even if the update source later
		// reports others.
		this.metadata = updateSource.getCurrentMetadataSnapshot();
		this.sharedMetadata = updateSource.getCurrentMappingSnapshot();
		this.infobaseName = updateSource.getInfobaseName();
		G5Preconditions.checkArgumentNotNull(requestContext);
		G5Preconditions.checkArgumentNotNull(requestType);
		this.requestContext = requestContext;
		this.registry = registry;
		// A null sessionId is allowed and is what getRequestUuid returns.
		this.sessionId = sessionId;
		this.handlersMode = handlersMode;
		this.debugService = debugService;
		this.requestType = requestType;
	}

	public UserHandlersMode getHandlersMode()
	{
		return handlersMode;
	}

	@Override
	public void attachDebugger(IProcessUnderDebug process)
	{
		// Replaces any earlier debug session reference; close detaches only the one stored last.
		this.debugSession = debugService.startDebugSession(process, requestContext.getApplication().getApplicationId(),
				requestContext.getRequestId());
	}

	@Override
	public boolean isClosed()
	{
		return closed;
	}

	public G5RequestType getRequestType()
	{
		return requestType;
	}

	@Override
	public G5ApplicationId getApplicationId()
	{
		return requestContext.getApplication().getApplicationId();
	}

	@Override
	public IPrincipal getPrincipal()
	{
		return requestContext.getPrincipal();
	}

	@Override
	public UUID getRequestUuid()
	{
		// Returns the session id given to the constructor, which may be null; it is not derived
		// from the request id.
		return sessionId;
	}

	@Override
	public RtMetadataSnapshot getMetadata()
	{
		return this.metadata;
	}

	public RtMetadataSnapshot getSharedMetadata()
	{
		return sharedMetadata;
	}

	public String getInfobaseName()
	{
		return infobaseName;
	}

	@Override
	public String getRequestId()
	{
		return requestContext.getRequestId();
	}

	@Override
	public ZoneId getZoneId()
	{
		return requestContext.getZoneId();
	}

	@Override
	@Nullable
	public String getUserName()
	{
		return requestContext.getUserName();
	}


	@Override
	public List<String> getLanguages()
	{
		return requestContext.getLanguages();
	}

	@Override
	public boolean isTrusted()
	{
		return requestContext.isTrusted();
	}

	@Override
	public OperationContextId getOperationContextId()
	{
		return requestContext.getOperationContextId();
	}

	@Override
	public LangAlias getCurrentContext()
	{
		return requestContext.getCurrentContext();
	}

	@Override
	public String getRuntimeVersion()
	{
		return requestContext.getRuntimeVersion();
	}

	@Override
	public boolean isSupportMode()
	{
		return requestContext.isSupportMode();
	}

	public void close()
	{
		// Makes repeated close calls a no-op once the task has run.
		if (closed)
			return;

		List<RequestCloseListener> listeners = this.listeners;
		this.listeners = null; // Deny updates after closing
		// With listeners A then B registered, the order is B.beforeClose, A.beforeClose, the task,
		// B.afterClose, A.afterClose.
		runWithListeners(this, listeners,
				() ->
		{
			registry.closeSession(requestContext.getRequestId());
			if (debugSession != null)
				debugSession.detach();
			closed = true;
		});
	}

	/**
	 * The returned wrapper is not put into the registry, so findSession still yields only this
	 * request's own entry.
	 */
	public AppRuntime withHandlersMode(UserHandlersMode newHandlersMode)
	{
		// The derived session shares this session's identity and closed state but takes the
		// update source's next (staged) metadata and the same name. Closing it leaves this session
		// open.
		return new DelegatingRequestSession(updateSource.getNextMetadataSnapshot(),
				updateSource.getNextMappingSnapshot(), updateSource.getInfobaseName(),
				this, newHandlersMode);
	}

	@Override
	public void addListener(RequestCloseListener listener)
	{
		G5Preconditions.checkArgumentNotNull(listener);
		listeners.add(listener);
	}

	@Override
	public void addDebugEventHandler(DebugEventHandler handler)
	{
		G5Preconditions.checkArgumentNotNull(handler);
		// Handlers are stored on the registry entry, not on this object. If the entry is gone, for
		// example after close removed it, the handler is dropped silently.
		Session session = registry.findSession(requestContext.getRequestId());
		if (session != null)
		{
			session.addListener(handler);
		}
	}

	@Override
	public String toString()
	{
		return requestContext.getRequestId() + " in " + metadata;
	}

	/**
	 * Collects listener exceptions instead of stopping at the first, so every beforeClose and
	 * afterClose is attempted. The task itself is not wrapped: an exception from it propagates at
	 * once, skips the afterClose pass and discards the exceptions collected so far.
	 */
	static void runWithListeners(AppRuntime request,
				List<RequestCloseListener> listeners, Runnable task)
	{
		Exception exception = invokeBeforeListeners(request, listeners, null);

		task.run();

		exception = invokeAfterListeners(request, listeners, exception);

		// The first collected exception is thrown, with later ones attached as suppressed, and a
		// checked one is wrapped in RuntimeException. For example, if B.beforeClose throws X and
		// A.afterClose throws Y, X is thrown with Y suppressed.
		if (exception != null)
		{
			if (exception instanceof RuntimeException)
				throw (RuntimeException)exception;
			else
				throw new RuntimeException(exception);
		}
	}

	private static Exception invokeBeforeListeners(AppRuntime request,
			List<RequestCloseListener> listeners, @Nullable Exception exception)
	{
		// Listeners are invoked in reverse order of registration
		for (RequestCloseListener listener : Lists.reverse(listeners))
		{
			try
			{
				listener.beforeClose(request);
			}
			catch (Exception e)
			{
				exception = chainException(exception, e);
			}
		}
		return exception;
	}

	private static Exception invokeAfterListeners(AppRuntime request,
			List<RequestCloseListener> listeners, @Nullable Exception exception)
	{
		// Listeners are invoked in reverse order of registration
		for (RequestCloseListener listener : Lists.reverse(listeners))
		{
			try
			{
				listener.afterClose(request);
			}
			catch (Exception e)
			{
				exception = chainException(exception, e);
			}
		}
		return exception;
	}

	/**
	 * Keeps the earliest exception as the primary one, so its stack trace is the one reported, and
	 * attaches later ones through addSuppressed.
	 */
	private static Exception chainException(@Nullable Exception current, Exception next)
	{
		if (current == null)
			return next;
		current.addSuppressed(next);
		return current;
	}
}
