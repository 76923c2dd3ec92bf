// Stand-in for the outside database layer: the DBMS-specific value conversions and their versions.
package com.e1c.g5rt.datalayer.database;

public interface IDBMSSpecificConversionsProvider
{
	enum Version
	{
		ACTUAL,
		USE_DB_INT_TYPE_FOR_NUMERIC_VALUES
	}
}
