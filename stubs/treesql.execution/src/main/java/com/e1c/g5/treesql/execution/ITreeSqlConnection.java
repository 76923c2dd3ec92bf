// Stand-in for the outside query-execution library: a database connection with nested transactions.
package com.e1c.g5.treesql.execution;

public interface ITreeSqlConnection
{
	void beginTransaction();

	void commit();

	void rollback();

	boolean isMainTransaction();

	boolean isRollbackOnly();

	boolean isTransactionStarted();

	String getTransactionId();
}
