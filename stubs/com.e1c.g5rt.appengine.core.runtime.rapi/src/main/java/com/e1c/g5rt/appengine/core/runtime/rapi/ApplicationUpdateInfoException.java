// Stand-in for the outside runtime API: the stored update information cannot be read or written.
package com.e1c.g5rt.appengine.core.runtime.rapi;

public class ApplicationUpdateInfoException extends ApplicationUpdateException
{
	private static final long serialVersionUID = 1L;

	public ApplicationUpdateInfoException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
