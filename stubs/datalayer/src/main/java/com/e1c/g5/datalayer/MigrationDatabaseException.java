// Stand-in for the outside data layer: a failure while migrating the database.
package com.e1c.g5.datalayer;

public class MigrationDatabaseException extends RuntimeException
{
	private static final long serialVersionUID = 1L;

	public MigrationDatabaseException(String message)
	{
		super(message);
	}
}
