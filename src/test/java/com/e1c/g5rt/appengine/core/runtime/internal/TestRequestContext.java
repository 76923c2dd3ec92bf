/*
 * Implements RequestContext for a single request with fixed values: application "app", user 7/3
 * named "Tester", the UTC zone, the epoch as session time and runtime version "1.0". Every getter
 * reads its field at call time, so a test that changes languages, principal, operation context id
 * or support mode sees the change on the next call.
 */
package com.e1c.g5rt.appengine.core.runtime.internal;

import com.e1c.g5.runtime.core.context.rapi.Interruptible;
import com.e1c.g5.runtime.core.context.rapi.RequestContext;
import com.e1c.g5rt.appengine.core.variant.shared.application.G5ApplicationId;
import com.e1c.g5rt.appengine.core.variant.shared.identity.IPrincipal;
import com.e1c.g5rt.appengine.core.variant.shared.identity.UserId;
import com.e1c.g5rt.appengine.core.variant.shared.identity.UserPrincipal;
import com.e1c.g5rt.eventlog.clientapi.OperationContextId;
import com.e1c.g5rt.utils.common.LangAlias;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;

/**
 * Test fixture: one request as the host describes it. Public fields are the settings a test may
 * change; interrupts counts the interrupts of the request thread.
 */
public final class TestRequestContext implements RequestContext
{
	public final String requestId;
	public final G5ApplicationId applicationId = G5ApplicationId.of("app");
	/**
	 * Returned as the same list by getLanguages(), so tags added later are seen by callers already
	 * holding it.
	 */
	public final List<String> languages = new ArrayList<>();
	/**
	 * Replacing it changes both getPrincipal() and getUserName(), which reads presentation().
	 */
	public IPrincipal principal = new UserPrincipal(new UserId(7, 3), "Tester");
	/**
	 * Null by default, meaning the request carries no operation context of its own.
	 */
	public OperationContextId operationContextId;
	public boolean supportMode;
	public int interrupts;

	public TestRequestContext(String requestId)
	{
		this.requestId = requestId;
	}

	@Override
	public String getRequestId()
	{
		return requestId;
	}

	@Override
	public Interruptible getClientInfo()
	{
		// Each call of the returned Interruptible increments this object's counter.
		return () -> interrupts++;
	}

	@Override
	public Instant getSessionInfo()
	{
		return Instant.EPOCH;
	}

	@Override
	public Application getApplication()
	{
		// Reads applicationId when called.
		return () -> applicationId;
	}

	@Override
	public IPrincipal getPrincipal()
	{
		return principal;
	}

	@Override
	public ZoneId getZoneId()
	{
		return ZoneId.of("UTC");
	}

	@Override
	public String getUserName()
	{
		// Throws NullPointerException if a test sets principal to null.
		return principal.presentation();
	}

	@Override
	public List<String> getLanguages()
	{
		return languages;
	}

	@Override
	public boolean isTrusted()
	{
		return false;
	}

	@Override
	public OperationContextId getOperationContextId()
	{
		return operationContextId;
	}

	@Override
	public LangAlias getCurrentContext()
	{
		return LangAlias.DEFAULT;
	}

	@Override
	public String getRuntimeVersion()
	{
		return "1.0";
	}

	@Override
	public boolean isSupportMode()
	{
		return supportMode;
	}
}
