// Stand-in for the outside runtime API: base of the failures of an application update.
package com.e1c.g5rt.appengine.core.runtime.rapi;

public class ApplicationUpdateException extends RuntimeException
{
	private static final long serialVersionUID = 1L;

	public ApplicationUpdateException(String message)
	{
		super(message);
	}

	public ApplicationUpdateException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
