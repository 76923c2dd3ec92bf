// Stand-in for the outside context API: what the host knows about one incoming request.
package com.e1c.g5.runtime.core.context.rapi;

import com.e1c.g5rt.appengine.core.variant.shared.application.G5ApplicationId;
import com.e1c.g5rt.appengine.core.variant.shared.identity.IPrincipal;
import com.e1c.g5rt.eventlog.clientapi.OperationContextId;
import com.e1c.g5rt.utils.common.LangAlias;

import java.util.List;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;

public interface RequestContext
{
	String getRequestId();

	/**
	 * The handle of the thread serving the request.
	 */
	Interruptible getClientInfo();

	/**
	 * When the request started.
	 */
	Instant getSessionInfo();

	Application getApplication();

	IPrincipal getPrincipal();

	ZoneId getZoneId();

	/**
	 * May be null.
	 */
	String getUserName();

	List<String> getLanguages();

	boolean isTrusted();

	/**
	 * The operation the request runs in, or null.
	 */
	OperationContextId getOperationContextId();

	LangAlias getCurrentContext();

	String getRuntimeVersion();

	boolean isSupportMode();

	/**
	 * The application the request is for.
	 */
	interface Application
	{
		G5ApplicationId getApplicationId();
	}
}
