/*
 * Drives an application update through states kept in the store under "applicationUpdateState".
 * stageUpdate computes a mapping snapshot and stores the next metadata, mapping and source-version
 * values with READY_TO_EXECUTE. executeUpdate either skips or runs the data migration, ending in
 * READY_TO_COMMIT. commitUpdate copies the next values over the current ones, and completeUpdate
 * marks COMPLETED, while cancelUpdate reverts the data layer and marks CANCELED. All progress
 * lives in the store rather than in fields, and data-layer calls go through callMigration, which
 * maps their failures onto update exceptions.
 */
package com.e1c.g5rt.appengine.core.runtime.internal;

import com.e1c.annotations.Nullable;
import com.e1c.g5.datalayer.MigrationDatabaseException;
import com.e1c.g5rt.appengine.core.commons.Logging;
import com.e1c.g5rt.appengine.core.commons.di.ApplicationScope;
import com.e1c.g5rt.appengine.core.datalayer.runtime.DataMigrationManager;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshotImpl;
import com.e1c.g5rt.appengine.core.runtime.api.ApplicationPropertyStore;
import com.e1c.g5rt.appengine.core.runtime.api.ApplicationUpdateSource;
import com.e1c.g5rt.appengine.core.runtime.api.UpdateLogRecord;
import com.e1c.g5rt.appengine.core.runtime.api.UpdateState;
import com.e1c.g5rt.appengine.core.runtime.rapi.ApplicationDataControlException;
import com.e1c.g5rt.appengine.core.runtime.rapi.ApplicationInternalMigrationException;
import com.e1c.g5rt.appengine.core.runtime.rapi.ApplicationOnlineUpdateException;
import com.e1c.g5rt.appengine.core.runtime.rapi.ApplicationUpdateCannotBeCanceled;
import com.e1c.g5rt.appengine.core.runtime.rapi.ApplicationUpdateDatabaseException;
import com.e1c.g5rt.appengine.core.runtime.rapi.ApplicationUpdateException;
import com.e1c.g5rt.appengine.core.runtime.rapi.ApplicationUpdateIllegalStateException;
import com.e1c.g5rt.appengine.core.runtime.rapi.ApplicationUpdateInfoException;
import com.e1c.g5rt.appengine.core.variant.shared.application.ApplicationFormat;
import com.e1c.g5rt.appengine.core.variant.shared.application.ApplicationFormatVersion;
import com.e1c.g5rt.appengine.core.variant.shared.application.G5ApplicationId;
import com.e1c.g5rt.datalayer.database.DatabaseConnectionException;
import com.e1c.g5rt.datalayer.database.IDBMSSpecificConversionsProvider;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import javax.inject.Inject;

@ApplicationScope
public final class ApplicationUpdateService implements ApplicationUpdateSource {
    /**
     * Type tag handed to RtMetadataSnapshotImpl.fromLegacy when a stored mapping snapshot is in
     * the colon-separated legacy form.
     */
    private static final String MAPPINGS_SNAPSHOT_TYPE = "Mappings"; //$NON-NLS-1$
    private static final String DEFAULT_SNAPSHOT_TYPE = "DEFAULT"; //$NON-NLS-1$

    private final G5ApplicationId applicationId;
    private final ApplicationPropertyStore store;
    private final DataMigrationManager dataLayer;

    @Inject
    ApplicationUpdateService(G5ApplicationId applicationId,
                             ApplicationPropertyStore store, DataMigrationManager dataLayer) {
        this.applicationId = applicationId;
        this.store = store;
        this.dataLayer = dataLayer;
    }

    public G5ApplicationId getApplicationId() {
        return this.applicationId;
    }

    public UUID getInfobaseId() {
        // UUID.fromString throws IllegalArgumentException if the stored value is not a well-formed
        // UUID string.
        return UUID.fromString(store.getProperty("infobaseId")); //$NON-NLS-1$
    }

    public String getInfobaseName() {
        return store.getProperty("infobaseName"); //$NON-NLS-1$
    }

    public ApplicationFormatVersion getAppFormat() {
        // The stored format is a decimal long; anything else makes Long.parseLong throw
        // NumberFormatException.
        return ApplicationFormatVersion.fromLong(Long.parseLong(store.getProperty("appFormat"))); //$NON-NLS-1$
    }

    public void setAppFormat(ApplicationFormat appFormat) {
        store.setProperty("appFormat", Long.toString(appFormat.toLong())); //$NON-NLS-1$
    }

    @Override
    public RtMetadataSnapshot getCurrentMetadataSnapshot() {
        String snapshot = store.getProperty("applicationMetadataSnapshot"); //$NON-NLS-1$
        return parseSnapshot(snapshot, DEFAULT_SNAPSHOT_TYPE);
    }

    @Override
    public RtMetadataSnapshot getCurrentMappingSnapshot() {
        String snapshot = store.getProperty("applicationMappingSnapshot"); //$NON-NLS-1$
        // An empty stored string means no mapping snapshot exists yet, and the caller gets null.
        if (snapshot.isEmpty()) {
            return null;
        }
        return parseSnapshot(snapshot, MAPPINGS_SNAPSHOT_TYPE);
    }

    @Override
    public String getSourceVersionId() {
        String sourceId = store.getProperty("applicationSourceVersionId"); //$NON-NLS-1$
        if (sourceId == null) {
            // Fallback when the property is absent: the id is the third ';'-separated field of the
            // current metadata snapshot, so "a;b;c" yields "c" and "a:1" yields "".
            String[] sourceSnapshots = store.getProperty("applicationMetadataSnapshot").split(";"); //$NON-NLS-1$ //$NON-NLS-2$
            sourceId = sourceSnapshots.length < 3 ? "" : sourceSnapshots[2]; //$NON-NLS-1$
        }
        return sourceId;
    }

    /**
     * Any update already in progress is cancelled first, except one in COMMIT_IN_PROCESS, which
     * cancelUpdate would refuse; staging then proceeds and overwrites the state.
     */
    public void stageUpdate(RtMetadataSnapshot newSnapshot, String sourceVersionId) {
        final UpdateState state = getUpdateState();
        if (state.isInProgress()) {
            Logging.LOGGER.warn("Application {} has update in progress", applicationId); //$NON-NLS-1$
            if (!state.equals(UpdateState.COMMIT_IN_PROCESS)) {
                cancelUpdate();
            }
        }
        // Seeds both source-version properties when absent, the current one from
        // getSourceVersionId's fallback and the next one as empty.
        initSourceVersionIds();
        // The mapping is derived from the current metadata, the current mapping (null when none is
        // stored) and the new snapshot, using the conversion version the stored app format
        // selects.
        final var mappingSnapshot =
                callMigration(() -> dataLayer.createMappingSnapshot(
                        resolveConversionVersion(),
                        getCurrentMetadataSnapshot(),
                        getCurrentMappingSnapshot(),
                        newSnapshot));
        // All four values go in one setProperties call; ImmutableMap.of throws on a null
        // sourceVersionId before anything is stored.
        storeProperties(ImmutableMap.of("applicationNextMetadataSnapshot", newSnapshot.serializeToString(), //$NON-NLS-1$
                "applicationNextMappingSnapshot", mappingSnapshot.serializeToString(), //$NON-NLS-1$
                "applicationUpdateState", UpdateState.READY_TO_EXECUTE.toString(), //$NON-NLS-1$
                "applicationNextSourceVersionId", sourceVersionId //$NON-NLS-1$
                ));
        Logging.LOGGER.info("Update is ready to execute"); //$NON-NLS-1$
    }

    /**
     * Returns ACTUAL for formats at or above VERSION_01_01_002, except the range from
     * VERSION_02_00_001 up to but not including VERSION_02_00_019, which gets
     * USE_DB_INT_TYPE_FOR_NUMERIC_VALUES along with everything below VERSION_01_01_002.
     */
    private IDBMSSpecificConversionsProvider.Version resolveConversionVersion() {
        final var appFormat = getAppFormat();
        if (appFormat.compareTo(ApplicationFormat.VERSION_01_01_002) >= 0
                && (appFormat.compareTo(ApplicationFormat.VERSION_02_00_019) >= 0
                    || appFormat.compareTo(ApplicationFormat.VERSION_02_00_001) < 0)) {
            return IDBMSSpecificConversionsProvider.Version.ACTUAL;
        } else {
            return IDBMSSpecificConversionsProvider.Version.USE_DB_INT_TYPE_FOR_NUMERIC_VALUES;
        }
    }

    public List<UpdateLogRecord> executeOfflineUpdate() {
        return executeUpdate(false);
    }

    public List<UpdateLogRecord> executeUpdate(boolean online) {
        if (!getUpdateState().equals(UpdateState.READY_TO_EXECUTE)) {
            throw new ApplicationUpdateIllegalStateException(IMessageList.Messages.update_not_ready());
        }
        // When "applicationDataMigration" is stored empty and the state is unfinished, no
        // data-layer call is made and the update goes straight to READY_TO_COMMIT. This is checked
        // before the online test, so an online call can still succeed.
        if (isMigrationRequired()) {
            storeProperties(ImmutableMap.of("applicationUpdateState", UpdateState.READY_TO_COMMIT.toString())); //$NON-NLS-1$
            Logging.LOGGER.info("Update does not require database migration " +
                    "and set to ready to commit"); //$NON-NLS-1$
            return ImmutableList.of();
        }
        // Online execution is refused only on the path that would call dataLayer.migrate.
        if (online) {
            Logging.LOGGER.warn("Update cannot be carried out online"); //$NON-NLS-1$
            throw new ApplicationOnlineUpdateException(IMessageList.Messages.online_update_does_not_possible());
        }
        // IN_PROCESS is stored before migrating, and nothing resets it, so a thrown migration or a
        // failed result leaves the state at IN_PROCESS.
        storeProperties(ImmutableMap.of("applicationUpdateState", UpdateState.IN_PROCESS.toString())); //$NON-NLS-1$
        Logging.LOGGER.info("Update for application is in process"); //$NON-NLS-1$

        final var updateResult =
                callMigration(
                        () -> dataLayer.migrate(getNextMetadataSnapshot(), getNextMappingSnapshot()));

        // On failure, the record messages are joined with "\n\t" for the message, and each record
        // also becomes a builder flagged by whether its level is ERROR or WARN.
        if (!updateResult.isSuccessful()) {
            String err = IMessageList.Messages.project_update_error(
                    StreamSupport.stream(updateResult.getLogRecords())
                            .map(UpdateLogRecord::getMessage)
                            .collect(Collectors.joining("\n\t"))); //$NON-NLS-1$
            Logging.LOGGER.info("Update failed: \n {}", err); //$NON-NLS-1$
            throw new ApplicationDataControlException(err,
                    StreamSupport.stream(updateResult.getLogRecords())
                            .map(rec ->
                                    new ApplicationDataControlException.Builder(rec.getMessage(),
                                            isSeverity(rec, UpdateLogRecord.Level.ERROR),
                                            isSeverity(rec, UpdateLogRecord.Level.WARN)))
                            .collect(Collectors.toUnmodifiableList()));

        }
        storeProperties(ImmutableMap.of("applicationUpdateState", UpdateState.READY_TO_COMMIT.toString())); //$NON-NLS-1$
        Logging.LOGGER.info("Update for was successful and set to ready to commit"); //$NON-NLS-1$
        return updateResult.getLogRecords();
    }

    /**
     * Enum.valueOf throws for an unknown or missing name; that becomes
     * ApplicationUpdateInfoException, while connection errors pass through unchanged so callers
     * can tell them apart.
     */
    public UpdateState getUpdateState() {
        try {
            return UpdateState.valueOf(store.getProperty("applicationUpdateState")); //$NON-NLS-1$
        } catch (DatabaseConnectionException e) {
            throw e;
        } catch (Exception e) {
            throw new ApplicationUpdateInfoException(IMessageList.Messages.application_info_storage_error(), e);
        }
    }

    /**
     * True only when the update is unfinished and the "applicationDataMigration" property is
     * stored as an empty string; both executeUpdate and commitUpdate skip data-layer calls when it
     * is true.
     */
    public boolean isMigrationRequired() {
        return !getUpdateState().isFinished()
                && store.getProperty("applicationDataMigration").isEmpty(); //$NON-NLS-1$
    }

    @Override
    @Nullable
    public RtMetadataSnapshot getNextMetadataSnapshot() {
        // Once the update is finished, the staged values no longer apply, so the next-snapshot
        // getters return null.
        if (getUpdateState().isFinished()) {
            return null;
        }
        String snapshot = store.getProperty("applicationNextMetadataSnapshot"); //$NON-NLS-1$
        return parseSnapshot(snapshot, DEFAULT_SNAPSHOT_TYPE);

    }

    @Override
    public RtMetadataSnapshot getNextMappingSnapshot() {
        if (getUpdateState().isFinished()) {
            return null;
        }
        var snapshot = store.getProperty("applicationNextMappingSnapshot"); //$NON-NLS-1$
        return parseSnapshot(snapshot, MAPPINGS_SNAPSHOT_TYPE);
    }

    @Override
    public String getNextSourceVersionId() {
        if (getUpdateState().isFinished()) {
            return null;
        }
        return store.getProperty("applicationNextSourceVersionId"); //$NON-NLS-1$
    }

    public void commitUpdate() {
        final UpdateState state = getUpdateState();
        // COMMIT_IN_PROCESS is accepted, so a commit that stopped after the properties were copied
        // can be run again.
        if (!state.equals(UpdateState.READY_TO_COMMIT)
            && !state.equals(UpdateState.COMMIT_IN_PROCESS)) {
            throw new ApplicationUpdateIllegalStateException(IMessageList.Messages.application_update_is_not_ready_for_commit());
        }
        if (!isMigrationRequired()) {
            Logging.LOGGER.info("Switch to new scheme started for update application {}", applicationId); //$NON-NLS-1$
            // The scheme switch runs before the current properties are replaced, so if it throws,
            // the current snapshots still describe the old scheme.
            runInMigrationContext(dataLayer::switchToNewScheme);
        }
        // The next values become current in one call, and the state moves to COMMIT_IN_PROCESS
        // before commitMigration runs. Because ImmutableMap.of rejects nulls, all three next
        // properties must be present.
        storeProperties(ImmutableMap.of(
                "applicationMetadataSnapshot", store.getProperty("applicationNextMetadataSnapshot"), //$NON-NLS-1$ //$NON-NLS-2$
                "applicationMappingSnapshot", store.getProperty("applicationNextMappingSnapshot"), //$NON-NLS-1$ //$NON-NLS-2$
                "applicationSourceVersionId", store.getProperty("applicationNextSourceVersionId"), //$NON-NLS-1$ //$NON-NLS-2$
                "applicationUpdateState", UpdateState.COMMIT_IN_PROCESS.toString())); //$NON-NLS-1$
        if (!isMigrationRequired()) {
            Logging.LOGGER.info("Commit process started for update application {}", applicationId); //$NON-NLS-1$
            runInMigrationContext(dataLayer::commitMigration);
        }
    }

    /**
     * COMPLETED is written only if commitUpdate returns normally; otherwise the earlier state
     * stays stored.
     */
    public void completeUpdate() {
        commitUpdate();
        storeProperties(ImmutableMap.of("applicationUpdateState", UpdateState.COMPLETED.toString())); //$NON-NLS-1$
    }

    /**
     * A finished update is left alone, and one in COMMIT_IN_PROCESS cannot be cancelled. On the
     * migration-free path only CANCELED is written. Otherwise REVERT_IN_PROCESS is stored before
     * revertMigration runs, and stays stored if the revert throws.
     */
    public void cancelUpdate() {
        final UpdateState state = getUpdateState();
        if (state.isFinished()) {
            return;
        }
        if (state.equals(UpdateState.COMMIT_IN_PROCESS)) {
            throw new ApplicationUpdateCannotBeCanceled(IMessageList.Messages.update_can_be_only_commit());
        }
        Logging.LOGGER.info("Update will be reverted after execution"); //$NON-NLS-1$
        if (isMigrationRequired()) {
            Logging.LOGGER.info("Update is canceled"); //$NON-NLS-1$
        } else {
            storeProperties(ImmutableMap.of("applicationUpdateState", UpdateState.REVERT_IN_PROCESS.toString())); //$NON-NLS-1$
            Logging.LOGGER.info("Revert process started for update application {}", applicationId); //$NON-NLS-1$
            runInMigrationContext(dataLayer::revertMigration);
        }
        storeProperties(ImmutableMap.of("applicationUpdateState", UpdateState.CANCELED.toString())); //$NON-NLS-1$
    }

    /**
     * Store errors other than connection failures are wrapped in ApplicationUpdateInfoException,
     * matching getUpdateState and storeProperties.
     */
    private void initSourceVersionIds() {
        try {
            if (store.getProperty("applicationSourceVersionId") == null) { //$NON-NLS-1$
                store.addProperty("applicationSourceVersionId", getSourceVersionId()); //$NON-NLS-1$
            }
            if (store.getProperty("applicationNextSourceVersionId") == null) { //$NON-NLS-1$
                store.addProperty("applicationNextSourceVersionId", ""); //$NON-NLS-1$ //$NON-NLS-2$
            }
        } catch (DatabaseConnectionException e) {
            throw e;
        } catch (Exception e) {
            throw new ApplicationUpdateInfoException(IMessageList.Messages.application_info_storage_error(), e);
        }
    }

    /**
     * Single write point for state changes, with the same wrapping rule as getUpdateState.
     */
    private void storeProperties(Map<String, String> props) {
        try {
            store.setProperties(props);
        } catch (DatabaseConnectionException e) {
            throw e;
        } catch (Exception e) {
            throw new ApplicationUpdateInfoException(IMessageList.Messages.application_info_storage_error(), e);
        }
    }

    /**
     * Adapts a void data-layer action to callMigration so that it gets the same exception mapping.
     */
    private void runInMigrationContext(Runnable task) {
        callMigration(() -> {
            task.run();
            return null;
        });
    }

    /**
     * Update and connection exceptions are rethrown as they are, and MigrationDatabaseException
     * becomes ApplicationUpdateDatabaseException. Any other exception becomes
     * ApplicationInternalMigrationException with the cause kept.
     */
    private <T> T callMigration(Callable<T> callable) {
        try {
            return callable.call();
        } catch (ApplicationUpdateException | DatabaseConnectionException e) {
            throw e;
        } catch (MigrationDatabaseException e) {
            throw new ApplicationUpdateDatabaseException(IMessageList.Messages.database_migration_error(), e);
        } catch (Exception e) {
            throw new ApplicationInternalMigrationException(IMessageList.Messages.migration_internal_error(),
                    e);
        }
    }

    /**
     * True when the record's level equals the given level.
     */
    private boolean isSeverity(UpdateLogRecord record, UpdateLogRecord.Level level) {
        // Calling equals on the given level means a record with a null level yields false rather
        // than throwing.
        return level.equals(record.getLevel());
    }

    /**
     * A value containing ':' is treated as legacy: if it also has ';', the second ';' field is
     * kept, and that is split into a name and a long. For example "x;abc:42" gives
     * fromLegacy(type, "abc", 42). Any other value goes to the constructor whole.
     */
    private RtMetadataSnapshot parseSnapshot(String snapshot, String type) {
        if (snapshot.contains(":")) { //$NON-NLS-1$
            if (snapshot.contains(";")) { //$NON-NLS-1$
                snapshot = snapshot.split(";")[1]; //$NON-NLS-1$
            }
            String[] snapshotParts = snapshot.split(":"); //$NON-NLS-1$
            return RtMetadataSnapshotImpl.fromLegacy(type, snapshotParts[0],
                    Long.parseLong(snapshotParts[1]));
        }
        return new RtMetadataSnapshotImpl(snapshot);
    }
}
