/*
 * Logs one commit or rollback event for each captured transaction. captureTransactionId stores the
 * active transaction's id and subscribes to the transaction manager. The afterCommit or
 * afterRollback callback then registers the outcome event with that id and clears it, so the next
 * transaction can be captured.
 */
package com.e1c.g5rt.appengine.core.runtime.internal.eventlog;

import com.e1c.g5rt.appengine.core.runtime.api.AppRuntime;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeComponent;
import com.e1c.g5rt.appengine.core.runtime.api.transaction.TransactionListener;
import com.e1c.g5rt.appengine.core.runtime.api.transaction.TransactionManager;
import com.e1c.g5rt.eventlog.clientapi.EventInfo;
import com.e1c.g5rt.eventlog.clientapi.IEventLog;

import javax.inject.Inject;

@RuntimeComponent
public final class TransactionEventRecorder implements TransactionListener, TransactionIdCapturer
{
	private final TransactionManager transactionManager;
	private final IEventLog eventLog;
	private final AppRuntime requestContext;
	/**
	 * An empty string means no transaction is captured. captureTransactionId sets it, and it is
	 * cleared after an outcome event.
	 */
	private String transactionId = "";

	@Inject
	TransactionEventRecorder(AppRuntime requestContext, TransactionManager transactionManager,
			IEventLog eventLog)
	{
		this.transactionManager = transactionManager;
		this.requestContext = requestContext;
		this.eventLog = eventLog;
	}

	@Override
	public void captureTransactionId()
	{
		// Once an id is held, later calls neither replace it nor add the listener again.
		if (hasTransactionId())
		{
			return;
		}

		String tx = transactionManager.isTransactionActive() ? transactionManager.getTransactionId() : null;

		// With no active transaction, or an empty id, the recorder stays idle.
		if (tx == null || tx.isEmpty())
		{
			return;
		}

		transactionId = tx;
		transactionManager.addListener(this);
	}

	private boolean hasTransactionId()
	{
		return !transactionId.isEmpty();
	}

	/**
	 * Nothing is logged before the commit; only the final outcome produces an event.
	 */
	@Override
	public void beforeCommit()
	{
	}

	@Override
	public void afterCommit()
	{
		registerTransactionEvent(TransactionEventInfos.COMMIT_EVENT);
	}

	@Override
	public void afterRollback()
	{
		registerTransactionEvent(TransactionEventInfos.ROLLBACK_EVENT);
	}

	private void registerTransactionEvent(EventInfo eventInfo)
	{
		EventInfo info = EventInfoBuilder.buildEventInfo(eventInfo, transactionManager, requestContext);
		// The captured id is written explicitly, whether or not the builder found an active
		// transaction at callback time.
		info.setProperty("_TransactionId", transactionId);
		eventLog.register(info);
		transactionId = "";
	}
}
