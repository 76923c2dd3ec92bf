/*
 * Shared event templates for transaction outcomes. They are passed through EventInfoBuilder before
 * registration, so per-request properties are set on a clone.
 */
package com.e1c.g5rt.appengine.core.runtime.internal.eventlog;

import com.e1c.g5rt.eventlog.clientapi.EventImportance;
import com.e1c.g5rt.eventlog.clientapi.EventInfo;
import com.e1c.g5rt.eventlog.clientapi.EventName;

final class TransactionEventInfos
{
	static final EventInfo COMMIT_EVENT = new EventInfo(EventName.valueOf("TransactionResult.Commit"),
			EventImportance.GENERAL);
	static final EventInfo ROLLBACK_EVENT = new EventInfo(EventName.valueOf("TransactionResult.Rollback"),
			EventImportance.GENERAL);

	private TransactionEventInfos()
	{
	}
}
