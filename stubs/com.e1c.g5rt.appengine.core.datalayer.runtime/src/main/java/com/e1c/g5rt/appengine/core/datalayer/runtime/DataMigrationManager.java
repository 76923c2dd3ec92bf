// Stand-in for the outside data layer runtime: migrates the database of an application to new metadata.
package com.e1c.g5rt.appengine.core.datalayer.runtime;

import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.appengine.core.runtime.api.UpdateLogRecord;
import com.e1c.g5rt.datalayer.database.IDBMSSpecificConversionsProvider;

import java.util.List;

public interface DataMigrationManager
{
	/**
	 * The current mapping may be null.
	 */
	RtMetadataSnapshot createMappingSnapshot(IDBMSSpecificConversionsProvider.Version version,
			RtMetadataSnapshot currentMetadata, RtMetadataSnapshot currentMapping, RtMetadataSnapshot newMetadata);

	/**
	 * Migrates the database to the staged metadata and mapping.
	 */
	MigrationResult migrate(RtMetadataSnapshot newMetadata, RtMetadataSnapshot newMapping);

	void switchToNewScheme();

	void commitMigration();

	void revertMigration();

	interface MigrationResult
	{
		boolean isSuccessful();

		List<UpdateLogRecord> getLogRecords();
	}
}
