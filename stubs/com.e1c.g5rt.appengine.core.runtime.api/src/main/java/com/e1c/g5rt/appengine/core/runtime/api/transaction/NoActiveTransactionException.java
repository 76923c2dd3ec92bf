// Stand-in for the outside runtime API: a step needs a transaction and none is active.
package com.e1c.g5rt.appengine.core.runtime.api.transaction;

public class NoActiveTransactionException extends RuntimeException
{
	private static final long serialVersionUID = 1L;

	public NoActiveTransactionException()
	{
		super("No active transaction");
	}
}
