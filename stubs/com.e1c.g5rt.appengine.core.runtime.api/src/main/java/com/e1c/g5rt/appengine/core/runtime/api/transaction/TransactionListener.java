// Stand-in for the outside runtime API: notified of the outcome of a transaction.
package com.e1c.g5rt.appengine.core.runtime.api.transaction;

public interface TransactionListener
{
	void beforeCommit();

	void afterCommit();

	void afterRollback();
}
