// Stand-in for the outside runtime API: a begun transaction that rolls back on close unless committed.
package com.e1c.g5rt.appengine.core.runtime.api.transaction;

import java.util.Objects;

public final class TransactionScope implements AutoCloseable
{
	private final TransactionManager manager;
	private boolean committed;
	private boolean closed;

	public TransactionScope(TransactionManager manager)
	{
		this.manager = Objects.requireNonNull(manager, "manager");
	}

	public void commit()
	{
		if (committed || closed)
			throw new IllegalStateException("Transaction scope is already committed or closed");
		manager.commitTransaction();
		committed = true;
	}

	/**
	 * Rolls back when commit() did not succeed; a second close does nothing.
	 */
	@Override
	public void close()
	{
		if (closed)
			return;
		closed = true;
		if (!committed)
			manager.rollbackTransaction();
	}
}
