// Stand-in for the outside runtime API: the data migration of an update failed inside the runtime.
package com.e1c.g5rt.appengine.core.runtime.rapi;

public class ApplicationInternalMigrationException extends ApplicationUpdateException
{
	private static final long serialVersionUID = 1L;

	public ApplicationInternalMigrationException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
