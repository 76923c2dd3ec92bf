/*
 * Wraps a parent AppRuntime so the same request can be presented with different metadata and a
 * different handlers mode. Identity, principal, zone, languages, closed state and debugger calls
 * are forwarded to the delegate. Metadata, shared metadata, infobase name and handlers mode come
 * from the constructor. Close listeners are kept in this object's own list and are run through
 * RootRequestSession.runWithListeners with an empty task, so closing the wrapper notifies only its
 * own listeners and leaves the delegate open.
 */
package com.e1c.g5rt.appengine.core.runtime.internal.infobase;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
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

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.threeten.bp.ZoneId;

final class DelegatingRequestSession implements AppRuntime
{
	/**
	 * Separate from the delegate's listeners, and never cleared, unlike RootRequestSession's list.
	 */
	private final List<RequestCloseListener> listeners = new ArrayList<>();
	private final AppRuntime delegate;
	private final RtMetadataSnapshot metadata;
	private final RtMetadataSnapshot sharedMetadata;
	private final String infobaseName;
	private final UserHandlersMode handlersMode;

	DelegatingRequestSession(RtMetadataSnapshot metadata, RtMetadataSnapshot sharedMetadata,
			String infobaseName, AppRuntime delegate, UserHandlersMode handlers)
	{
		this.metadata = metadata;
		this.sharedMetadata = sharedMetadata;
		this.infobaseName = infobaseName;
		this.delegate = delegate;
		this.handlersMode = handlers;
	}

	@Override
	public G5ApplicationId getApplicationId()
	{
		return delegate.getApplicationId();
	}

	@Override
	public IPrincipal getPrincipal()
	{
		return delegate.getPrincipal();
	}

	/**
	 * May be null, since the root session's id is nullable.
	 */
	@Override
	public UUID getRequestUuid()
	{
		return delegate.getRequestUuid();
	}

	/**
	 * Reflects only the delegate; close on this wrapper does not change it.
	 */
	@Override
	public boolean isClosed()
	{
		return delegate.isClosed();
	}

	@Override
	public String getRequestId()
	{
		return delegate.getRequestId();
	}

	@Override
	public OperationContextId getOperationContextId()
	{
		return delegate.getOperationContextId();
	}

	@Override
	public LangAlias getCurrentContext()
	{
		return delegate.getCurrentContext();
	}

	@Override
	public String getRuntimeVersion()
	{
		return delegate.getRuntimeVersion();
	}

	@Override
	public boolean isSupportMode()
	{
		return delegate.isSupportMode();
	}

	@Override
	public void addListener(RequestCloseListener listener)
	{
		G5Preconditions.checkArgumentNotNull(listener);
		listeners.add(listener);
	}

	/**
	 * Unlike addListener, this passes handlers to the delegate, so for a RootRequestSession they
	 * land on the request's registry entry.
	 */
	@Override
	public void addDebugEventHandler(DebugEventHandler handler)
	{
		delegate.addDebugEventHandler(handler);
	}

	@Override
	public RtMetadataSnapshot getMetadata()
	{
		return metadata;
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
	public ZoneId getZoneId()
	{
		return delegate.getZoneId();
	}

	@Override
	@Nullable
	public String getUserName()
	{
		return delegate.getUserName();
	}

	@Override
	public List<String> getLanguages()
	{
		return delegate.getLanguages();
	}

	@Override
	public boolean isTrusted()
	{
		return delegate.isTrusted();
	}

	public UserHandlersMode getHandlersMode()
	{
		return handlersMode;
	}

	@Override
	public void attachDebugger(IProcessUnderDebug debug)
	{
		delegate.attachDebugger(debug);
	}

	/**
	 * No closed flag guards this, so every call runs all listeners again. beforeClose and
	 * afterClose receive this wrapper, not the delegate.
	 */
	public void close()
	{
		RootRequestSession.runWithListeners(this, listeners, () -> {});
	}

	/**
	 * Always throws, so a wrapper cannot be derived from another wrapper.
	 */
	public AppRuntime withHandlersMode(UserHandlersMode handlersMode)
	{
		throw new UnsupportedOperationException();
	}

}
