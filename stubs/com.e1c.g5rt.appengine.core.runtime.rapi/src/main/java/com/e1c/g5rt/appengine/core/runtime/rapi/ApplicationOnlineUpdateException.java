// Stand-in for the outside runtime API: the update cannot be carried out online.
package com.e1c.g5rt.appengine.core.runtime.rapi;

public class ApplicationOnlineUpdateException extends ApplicationUpdateException
{
	private static final long serialVersionUID = 1L;

	public ApplicationOnlineUpdateException(String message)
	{
		super(message);
	}
}
