/*
 * Produces a per-request copy of an event description, stamped with the request id, the caller's
 * identity and user name, a transaction-independence flag, the active transaction id and, for user
 * principals, a composite user id. The operation registry calls it before starting operations and
 * registering events, and the transaction recorder calls it before logging commit and rollback
 * outcomes.
 */
package com.e1c.g5rt.appengine.core.runtime.internal.eventlog;

import com.e1c.g5rt.appengine.core.runtime.api.AppRuntime;
import com.e1c.g5rt.appengine.core.runtime.api.transaction.TransactionManager;
import com.e1c.g5rt.appengine.core.variant.shared.identity.UserId;
import com.e1c.g5rt.appengine.core.variant.shared.identity.UserPrincipal;
import com.e1c.g5rt.eventlog.clientapi.EventInfo;

final class EventInfoBuilder
{
	static EventInfo buildEventInfo(EventInfo sourceEventInfo, TransactionManager transactionManager,
			AppRuntime requestContext)
	{
		// Every property below is written to the object returned by clone(), not to
		// sourceEventInfo itself.
		EventInfo preparedEventInfo = sourceEventInfo.clone();

		preparedEventInfo.setProperty("_RequestId", requestContext.getRequestId());
		preparedEventInfo.setProperty("_Identity", requestContext.getPrincipal().identity().toString());
		preparedEventInfo.setProperty("_UserName", requestContext.getPrincipal().presentation());

		// A value the caller already set is kept; only a missing flag defaults to false.
		if (preparedEventInfo.getProperty("_TransactionIndependent") == null)
		{
			preparedEventInfo.setProperty("_TransactionIndependent", Boolean.FALSE);
		}

		// The transaction id is added only while a transaction is active; otherwise the property
		// is left unset.
		if (transactionManager.isTransactionActive())
		{
			preparedEventInfo.setProperty("_TransactionId", transactionManager.getTransactionId());
		}

		if (requestContext.getPrincipal() instanceof UserPrincipal)
		{
			UserId userId = ((UserPrincipal) requestContext.getPrincipal()).getUserId();
			// The two parts are joined with a slash, so id 42 with list 7 gives "42/7".
			preparedEventInfo.setProperty("_UserId", userId.id + "/" + userId.userListId);
		}

		return preparedEventInfo;
	}

	private EventInfoBuilder()
	{
	}
}
