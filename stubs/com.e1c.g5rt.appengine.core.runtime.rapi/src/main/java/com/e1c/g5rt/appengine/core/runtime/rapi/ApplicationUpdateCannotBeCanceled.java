// Stand-in for the outside runtime API: the update is committing and can no longer be canceled.
package com.e1c.g5rt.appengine.core.runtime.rapi;

public class ApplicationUpdateCannotBeCanceled extends ApplicationUpdateException
{
	private static final long serialVersionUID = 1L;

	public ApplicationUpdateCannotBeCanceled(String message)
	{
		super(message);
	}
}
