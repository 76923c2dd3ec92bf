// Stand-in for the outside runtime API: the transactions of a request.
package com.e1c.g5rt.appengine.core.runtime.api.transaction;

public interface TransactionManager
{
	boolean isTransactionActive();

	/**
	 * Null without an active transaction.
	 */
	String getTransactionId();

	void addListener(TransactionListener listener);

	void commitTransaction();

	void rollbackTransaction();
}
