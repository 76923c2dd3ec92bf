// Stand-in for the outside runtime API: the update is not in a state that allows the step.
package com.e1c.g5rt.appengine.core.runtime.rapi;

public class ApplicationUpdateIllegalStateException extends ApplicationUpdateException
{
	private static final long serialVersionUID = 1L;

	public ApplicationUpdateIllegalStateException(String message)
	{
		super(message);
	}
}
