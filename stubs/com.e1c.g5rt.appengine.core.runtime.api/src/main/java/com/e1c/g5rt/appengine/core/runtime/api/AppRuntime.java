// Stand-in for the outside runtime API: the request-scoped runtime of one request.
package com.e1c.g5rt.appengine.core.runtime.api;

import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.appengine.core.runtime.api.spi.DebugEventHandler;
import com.e1c.g5rt.appengine.core.runtime.api.spi.RequestCloseListener;
import com.e1c.g5rt.appengine.core.variant.shared.application.G5ApplicationId;
import com.e1c.g5rt.appengine.core.variant.shared.identity.IPrincipal;
import com.e1c.g5rt.core.debug.IProcessUnderDebug;
import com.e1c.g5rt.eventlog.clientapi.OperationContextId;
import com.e1c.g5rt.utils.common.LangAlias;

import java.util.List;
import java.util.UUID;

import org.threeten.bp.ZoneId;

public interface AppRuntime
{
	G5ApplicationId getApplicationId();

	IPrincipal getPrincipal();

	/**
	 * May be null.
	 */
	UUID getRequestUuid();

	boolean isClosed();

	String getRequestId();

	/**
	 * The operation the request runs in, or null.
	 */
	OperationContextId getOperationContextId();

	void addListener(RequestCloseListener listener);

	void addDebugEventHandler(DebugEventHandler handler);

	RtMetadataSnapshot getMetadata();

	ZoneId getZoneId();

	/**
	 * May be null.
	 */
	String getUserName();

	List<String> getLanguages();

	boolean isTrusted();

	void attachDebugger(IProcessUnderDebug process);

	LangAlias getCurrentContext();

	String getRuntimeVersion();

	boolean isSupportMode();
}
