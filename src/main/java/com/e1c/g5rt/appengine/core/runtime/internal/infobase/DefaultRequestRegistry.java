/*
 * Keeps a registry entry for every live request, keyed by request id. createSession builds a
 * RootRequestSession that holds this registry, wraps it with the request's client and session
 * info, and stores the wrapper under the request id. The session's own close later calls
 * closeSession to drop that entry. findSession, updateRequest and setRequestType look entries up
 * by the same id, and the map is a ConcurrentHashMap, so entries can be read and changed from
 * several threads.
 */
package com.e1c.g5rt.appengine.core.runtime.internal.infobase;

import com.e1c.annotations.Nullable;
import com.e1c.g5.runtime.core.context.rapi.RequestContext;
import com.e1c.g5rt.appengine.core.commons.di.ApplicationScope;
import com.e1c.g5rt.appengine.core.debug.espi.DebugInfo;
import com.e1c.g5rt.appengine.core.runtime.RequestSessions;
import com.e1c.g5rt.appengine.core.runtime.api.ApplicationUpdateSource;
import com.e1c.g5rt.appengine.core.runtime.api.G5RequestType;
import com.e1c.g5rt.appengine.core.runtime.api.UserHandlersMode;
import com.e1c.g5rt.appengine.core.runtime.api.AppRuntime;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApplicationScope
public final class DefaultRequestRegistry implements RequestSessions
{
	private static final Logger LOG = LoggerFactory.getLogger(DefaultRequestRegistry.class);
	private final ConcurrentHashMap<String, Session> requests;
	private final ApplicationUpdateSource updateSource;
	private final DebugInfo debugService;

	@Inject
	DefaultRequestRegistry(ApplicationUpdateSource updateSource, DebugInfo debugService)
	{
		this.requests = new ConcurrentHashMap<>();
		this.updateSource = updateSource;
		this.debugService = debugService;
	}

	@Override
	public AppRuntime createSession(RequestContext requestContext, @Nullable UUID sessionId, G5RequestType requestType)
	{
		String id = requestContext.getRequestId();
		RootRequestSession session = new RootRequestSession(this, requestContext, updateSource,
				sessionId, UserHandlersMode.ENABLED, debugService, requestType);

		Session value = new Session(session, session.getRequestType(), requestContext.getClientInfo(),
				requestContext.getSessionInfo());
		// The key is RequestContext.getRequestId(), so a second createSession with the same id
		// replaces the earlier entry.
		requests.put(id, value);

		if (LOG.isDebugEnabled())
		{
			LOG.debug("Created request {} in {}", id, session.getMetadata());
		}

		return session;
	}

	@Override
	public void closeSession(String requestId)
	{
		LOG.debug("Request {} finished", requestId);
		// An unknown id, such as a second direct close of the same request, only logs a warning
		// and changes nothing.
		if (!requests.containsKey(requestId))
			LOG.warn("Request {} does not exist", requestId);
		else
			requests.remove(requestId);
	}

	@Override
	@Nullable
	public Session findSession(String requestId)
	{
		return requests.get(requestId);
	}

	/**
	 * Unknown ids are ignored silently, as in setRequestType.
	 */
	public void updateRequest(String requestId, String description)
	{
		Session session = requests.get(requestId);
		if (session != null)
		{
			session.setDescription(description);
		}
	}

	/**
	 * This changes only the registry entry. The RootRequestSession keeps the type fixed at its
	 * creation, so its getRequestType can differ afterwards.
	 */
	public void setRequestType(String requestId, G5RequestType type)
	{
		Session session = requests.get(requestId);
		if (session != null)
		{
			session.setRequestType(type);
		}
	}
}
