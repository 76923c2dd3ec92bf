// Stand-in for the outside runtime API: the database failed during the data migration of an update.
package com.e1c.g5rt.appengine.core.runtime.rapi;

public class ApplicationUpdateDatabaseException extends ApplicationUpdateException
{
	private static final long serialVersionUID = 1L;

	public ApplicationUpdateDatabaseException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
