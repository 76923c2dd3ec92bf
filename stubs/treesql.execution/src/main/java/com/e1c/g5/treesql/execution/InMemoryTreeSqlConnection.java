// Stand-in for the outside query-execution library: an in-memory connection that tracks nested transactions.
package com.e1c.g5.treesql.execution;

import java.util.UUID;

public final class InMemoryTreeSqlConnection implements ITreeSqlConnection
{
	private int depth;
	private String transactionId;
	private boolean rollbackOnly;
	private String lastOutcome;

	@Override
	public void beginTransaction()
	{
		depth++;
		if (depth == 1)
		{
			transactionId = UUID.randomUUID().toString();
			rollbackOnly = false;
		}
	}

	/**
	 * A main commit of a rollback-only transaction rolls it back.
	 */
	@Override
	public void commit()
	{
		ensureStarted();
		if (depth == 1)
			finish(rollbackOnly ? "ROLLBACK" : "COMMIT");
		else
			depth--;
	}

	/**
	 * A nested rollback marks the whole transaction rollback-only.
	 */
	@Override
	public void rollback()
	{
		ensureStarted();
		if (depth == 1)
		{
			finish("ROLLBACK");
		}
		else
		{
			rollbackOnly = true;
			depth--;
		}
	}

	@Override
	public boolean isMainTransaction()
	{
		return depth == 1;
	}

	@Override
	public boolean isRollbackOnly()
	{
		return rollbackOnly;
	}

	@Override
	public boolean isTransactionStarted()
	{
		return depth > 0;
	}

	@Override
	public String getTransactionId()
	{
		return transactionId;
	}

	public int getDepth()
	{
		return depth;
	}

	/**
	 * "COMMIT" or "ROLLBACK" for the last finished main transaction, null before the first one.
	 */
	public String getLastOutcome()
	{
		return lastOutcome;
	}

	private void ensureStarted()
	{
		if (depth == 0)
			throw new IllegalStateException("No transaction is started");
	}

	private void finish(String outcome)
	{
		depth = 0;
		transactionId = null;
		rollbackOnly = false;
		lastOutcome = outcome;
	}
}
