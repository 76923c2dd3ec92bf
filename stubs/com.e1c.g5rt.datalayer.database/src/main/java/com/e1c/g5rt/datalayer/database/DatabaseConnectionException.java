// Stand-in for the outside database layer: a failure to reach or use the database connection.
package com.e1c.g5rt.datalayer.database;

public class DatabaseConnectionException extends RuntimeException
{
	private static final long serialVersionUID = 1L;

	public DatabaseConnectionException(String message)
	{
		super(message);
	}
}
