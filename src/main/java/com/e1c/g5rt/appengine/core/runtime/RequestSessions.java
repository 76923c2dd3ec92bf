/*
 * Registry contract for per-request sessions: createSession builds an AppRuntime for a request,
 * findSession looks a session up by request id or returns null, and closeSession ends it. A
 * Session bundles that runtime with its start time, a changeable request type and description, and
 * a list of close listeners. Its constructor always registers a listener that interrupts the given
 * thread, so notifyListeners interrupts that thread before running any handler added later.
 */
package com.e1c.g5rt.appengine.core.runtime;

import com.e1c.annotations.Nullable;
import com.e1c.g5.runtime.core.context.rapi.Interruptible;
import com.e1c.g5.runtime.core.context.rapi.RequestContext;
import com.e1c.g5rt.appengine.core.commons.di.ApplicationScope;
import com.e1c.g5rt.appengine.core.runtime.api.AppRuntime;
import com.e1c.g5rt.appengine.core.runtime.api.G5RequestType;
import com.e1c.g5rt.appengine.core.runtime.api.spi.DebugEventHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.threeten.bp.Instant;

@ApplicationScope
public interface RequestSessions
{
	public AppRuntime createSession(RequestContext requestContext, @Nullable UUID methodId,
			G5RequestType requestType);

	/**
	 * Tries to find request session by given requestId.
	 *
	 * @param requestId unique request id
	 * @return found {@link RequestSessions.Session} or <code>null</code>
	 */
	@Nullable
	public Session findSession(String requestId);

	public void closeSession(String requestId);
	
	/**
	 * Holds various properties for {@link AppRuntime}
	 * instance.
	 *
	 */
	public static final class Session
	{
		/**
		 * Created request instance.
		 */
		public final AppRuntime request;

		/**
		 * Session start time.
		 */
		public final Instant startTime;

		/**
		 * Volatile so a value set by one thread is seen by other threads without locking.
		 */
		private volatile G5RequestType requestType;

		private volatile String description;

		/**
		 * After construction, each add and each read locks on this list itself.
		 */
		private final List<DebugEventHandler> listeners = new ArrayList<>();

		/**
		 * Constructor.
		 *
		 * @param request not <code>null</code>
		 * @param startTime not <code>null</code>
		 * @param requestType not null
		 */
		public Session(AppRuntime request, G5RequestType requestType, Interruptible thread, Instant startTime)
		{
			this.request = request;
			this.requestType = requestType;
			this.startTime = startTime;
			this.listeners.add(new InterruptListener(thread));
		}

		public void setDescription(String description)
		{
			this.description = description;
		}

		public @Nullable String getDescription()
		{
			return this.description;
		}

		public G5RequestType getRequestType()
		{
			return this.requestType;
		}

		public void setRequestType(G5RequestType requestType)
		{
			this.requestType = requestType;
		}

		/**
		 * Adds {@link DebugEventHandler} listener.
		 *
		 * @param listener not {@code null}
		 */
		public void addListener(DebugEventHandler listener)
		{
			synchronized (this.listeners)
			{
				this.listeners.add(listener);
			}
		}

		public void notifyListeners()
		{
			RuntimeException error = null;
			int i = 0;
			// Walks the list by index and locks only to read the size and one element. Listeners
			// therefore run outside the lock, and a listener added during the walk is still
			// reached.
			while (true)
			{
				DebugEventHandler listener;
				synchronized (this.listeners)
				{
					if (this.listeners.size() <= i)
					{
						break;
					}
					listener = this.listeners.get(i);
				}
				// A failing listener does not stop the rest: the first RuntimeException is kept
				// and later ones are attached to it as suppressed. If the first and third
				// listeners throw, the second still runs, and the first exception is thrown at the
				// end with the third attached.
				try
				{
					listener.onClose(this.request);
				}
				catch (RuntimeException e)
				{
					if (error == null)
					{
						error = e;
					}
					else
					{
						error.addSuppressed(e);
					}
				}
				i++;
			}
			if (error != null)
			{
				throw error;
			}
		}

		private static class InterruptListener implements DebugEventHandler
		{
			private final Interruptible thread;

			public InterruptListener(Interruptible thread)
			{
				this.thread = thread;
			}

			@Override
			public void onClose(AppRuntime request)
			{
				this.thread.interrupt();
			}
		}
	}
}
