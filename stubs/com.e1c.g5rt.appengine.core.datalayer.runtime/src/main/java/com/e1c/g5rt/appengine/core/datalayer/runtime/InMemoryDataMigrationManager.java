// Stand-in for the data migration manager the host hands in: records its steps and answers with queued results.
package com.e1c.g5rt.appengine.core.datalayer.runtime;

import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshotImpl;
import com.e1c.g5rt.appengine.core.runtime.api.UpdateLogRecord;
import com.e1c.g5rt.datalayer.database.IDBMSSpecificConversionsProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Every call is appended to steps() first; then a failure queued with failNextStep is thrown, once.
 */
public final class InMemoryDataMigrationManager implements DataMigrationManager
{
	private final List<String> steps = new ArrayList<>();
	private final List<UpdateLogRecord> queuedRecords = new ArrayList<>();
	private RuntimeException nextFailure;
	private List<RtMetadataSnapshot> migrationTarget = List.of();

	public synchronized void addMigrationRecord(UpdateLogRecord record)
	{
		queuedRecords.add(Objects.requireNonNull(record, "record"));
	}

	public synchronized void failNextStep(RuntimeException failure)
	{
		nextFailure = Objects.requireNonNull(failure, "failure");
	}

	public synchronized List<String> steps()
	{
		return List.copyOf(steps);
	}

	/**
	 * The metadata and mapping snapshots that the last migrate call was given; empty before one.
	 */
	public synchronized List<RtMetadataSnapshot> migrationTarget()
	{
		return migrationTarget;
	}

	/**
	 * The mapping text is "Mappings-VERSION-" plus the new metadata text with ':' and ';' made '_',
	 * so it is never read back as a legacy "type;name:version" value.
	 */
	@Override
	public synchronized RtMetadataSnapshot createMappingSnapshot(IDBMSSpecificConversionsProvider.Version version,
			RtMetadataSnapshot currentMetadata, RtMetadataSnapshot currentMapping, RtMetadataSnapshot newMetadata)
	{
		step("createMappingSnapshot");
		String metadata = newMetadata.serializeToString().replace(':', '_').replace(';', '_');
		return new RtMetadataSnapshotImpl("Mappings-" + version.name() + "-" + metadata);
	}

	/**
	 * Successful unless a queued record is an ERROR; the queue is emptied.
	 */
	@Override
	public synchronized MigrationResult migrate(RtMetadataSnapshot newMetadata, RtMetadataSnapshot newMapping)
	{
		step("migrate");
		migrationTarget = Arrays.asList(newMetadata, newMapping);
		List<UpdateLogRecord> records = Collections.unmodifiableList(new ArrayList<>(queuedRecords));
		queuedRecords.clear();
		boolean successful = true;
		for (UpdateLogRecord record : records)
		{
			if (record.getLevel() == UpdateLogRecord.Level.ERROR)
				successful = false;
		}
		boolean result = successful;
		return new MigrationResult()
		{
			@Override
			public boolean isSuccessful()
			{
				return result;
			}

			@Override
			public List<UpdateLogRecord> getLogRecords()
			{
				return records;
			}
		};
	}

	@Override
	public synchronized void switchToNewScheme()
	{
		step("switchToNewScheme");
	}

	@Override
	public synchronized void commitMigration()
	{
		step("commitMigration");
	}

	@Override
	public synchronized void revertMigration()
	{
		step("revertMigration");
	}

	private void step(String name)
	{
		steps.add(name);
		RuntimeException failure = nextFailure;
		if (failure != null)
		{
			nextFailure = null;
			throw failure;
		}
	}
}
