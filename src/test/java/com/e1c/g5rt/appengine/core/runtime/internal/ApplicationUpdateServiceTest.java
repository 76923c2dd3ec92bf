/*
 * Drives the update service through its states: staged, executed, committed or completed, and
 * canceled. The store wrapper records every setProperties batch and can be made to fail, and the
 * in-memory migration manager records each step and can fail the next one. service() seeds the
 * store with the current format, legacy snapshot strings and the COMPLETED state. The
 * "applicationDataMigration" value decides whether executing the update runs a data migration. The
 * tests assert the batches written, the step order, the state reached and which exception each
 * failure becomes.
 */
package com.e1c.g5rt.appengine.core.runtime.internal;

import static com.e1c.g5rt.appengine.core.runtime.api.UpdateState.*;
import static org.junit.jupiter.api.Assertions.*;

import com.e1c.g5.datalayer.MigrationDatabaseException;
import com.e1c.g5rt.appengine.core.datalayer.runtime.InMemoryDataMigrationManager;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshotImpl;
import com.e1c.g5rt.appengine.core.runtime.api.ApplicationPropertyStore;
import com.e1c.g5rt.appengine.core.runtime.api.InMemoryApplicationPropertyStore;
import com.e1c.g5rt.appengine.core.runtime.api.UpdateLogRecord;
import com.e1c.g5rt.appengine.core.runtime.rapi.*;
import com.e1c.g5rt.appengine.core.variant.shared.application.ApplicationFormat;
import com.e1c.g5rt.appengine.core.variant.shared.application.G5ApplicationId;
import com.e1c.g5rt.datalayer.database.DatabaseConnectionException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

class ApplicationUpdateServiceTest {
    private final InMemoryApplicationPropertyStore mem = new InMemoryApplicationPropertyStore();
    private final InMemoryDataMigrationManager dl = new InMemoryDataMigrationManager();
    /**
     * One entry per setProperties call, in call order, so tests can index a specific batch.
     */
    private final List<Map<String, String>> writes = new ArrayList<>();
    /**
     * When set, the next setProperties throws it before anything is recorded or written. The other
     * store methods do not check it.
     */
    private RuntimeException storeFailure;
    private final ApplicationPropertyStore store = new ApplicationPropertyStore() {
        public String getProperty(String n) { return mem.getProperty(n); }
        public void addProperty(String n, String v) { mem.addProperty(n, v); }
        public void setProperty(String n, String v) { mem.setProperty(n, v); }
        public void putProperty(String n, String v) { mem.putProperty(n, v); }
        public void setProperties(Map<String, String> p) {
            if (storeFailure != null) throw storeFailure;
            writes.add(p);
            mem.setProperties(p);
        }
    };

    /**
     * The first test shows how the legacy strings are read: "DEFAULT;app:1;v1" gives metadata
     * snapshot DEFAULT/app/1 with source version "v1", and "x;map:3" gives a Mappings/map/3
     * mapping snapshot. An empty dataMigration value means no migration is recorded.
     */
    private ApplicationUpdateService service(String dataMigration) {
        mem.putProperty("appFormat", Long.toString(ApplicationFormat.CURRENT.toLong()));
        mem.putProperty("applicationMetadataSnapshot", "DEFAULT;app:1;v1");
        mem.putProperty("applicationMappingSnapshot", "x;map:3");
        mem.putProperty("applicationUpdateState", "COMPLETED");
        mem.putProperty("applicationDataMigration", dataMigration);
        return ApplicationUpdateServiceFactory.create(() -> G5ApplicationId.of("app"), () -> store, () -> dl).get();
    }

    private static RtMetadataSnapshotImpl snap(String s) { return new RtMetadataSnapshotImpl(s); }

    @Test
    void offlineUpdateRunsFromStagedToCompleted() {
        var s = service("db");
        assertEquals(RtMetadataSnapshotImpl.fromLegacy("DEFAULT", "app", 1), s.getCurrentMetadataSnapshot());
        assertEquals(RtMetadataSnapshotImpl.fromLegacy("Mappings", "map", 3), s.getCurrentMappingSnapshot());
        assertEquals("v1", s.getSourceVersionId());

        // Staging writes one batch of four properties. The next mapping id is "Mappings-" plus the
        // conversion name (ACTUAL for the current format) plus the staged id, which gives
        // "Mappings-ACTUAL-m2" here.
        s.stageUpdate(snap("m2"), "v2");
        assertEquals(Map.of("applicationNextMetadataSnapshot", "m2",
                "applicationNextMappingSnapshot", "Mappings-ACTUAL-m2",
                "applicationUpdateState", "READY_TO_EXECUTE",
                "applicationNextSourceVersionId", "v2"), writes.get(0));
        var info = new UpdateLogRecord(UpdateLogRecord.Level.INFO, "note");
        // A queued INFO record does not fail the migration and is returned by
        // executeOfflineUpdate.
        dl.addMigrationRecord(info);
        assertEquals(List.of(info), s.executeOfflineUpdate());
        assertEquals(List.of(snap("m2"), snap("Mappings-ACTUAL-m2")), dl.migrationTarget());
        assertEquals(READY_TO_COMMIT, s.getUpdateState());

        s.completeUpdate();
        assertEquals(COMPLETED, s.getUpdateState());
        assertEquals(snap("m2"), s.getCurrentMetadataSnapshot());
        assertEquals(snap("Mappings-ACTUAL-m2"), s.getCurrentMappingSnapshot());
        assertEquals("v2", s.getSourceVersionId());
        assertNull(s.getNextMetadataSnapshot());
        // Staging adds createMappingSnapshot, execution adds migrate, and completion adds
        // switchToNewScheme then commitMigration.
        assertEquals(List.of("createMappingSnapshot", "migrate", "switchToNewScheme", "commitMigration"), dl.steps());
    }

    @Test
    void executeRefusesOtherStatesOnlineMigrationAndFailedMigration() {
        var s = service("db");
        // Execution is refused from COMPLETED, since nothing is staged.
        assertThrows(ApplicationUpdateIllegalStateException.class, () -> s.executeUpdate(false));
        s.stageUpdate(snap("m2"), "v2");
        // With a recorded migration, online execution is refused and the state stays
        // READY_TO_EXECUTE.
        assertThrows(ApplicationOnlineUpdateException.class, () -> s.executeUpdate(true));
        assertEquals(READY_TO_EXECUTE, s.getUpdateState());

        // An ERROR record fails the migration, and the WARN record is carried along. The message
        // ends with each record text on its own tab-indented line, each builder flags error or
        // warning, and the state is left IN_PROCESS with no switch step.
        dl.addMigrationRecord(new UpdateLogRecord(UpdateLogRecord.Level.ERROR, "bad"));
        dl.addMigrationRecord(new UpdateLogRecord(UpdateLogRecord.Level.WARN, "odd"));
        var e = assertThrows(ApplicationDataControlException.class, s::executeOfflineUpdate);
        assertTrue(e.getMessage().endsWith("\n\tbad\n\todd"), e.getMessage());
        assertEquals(List.of(new ApplicationDataControlException.Builder("bad", true, false),
                new ApplicationDataControlException.Builder("odd", false, true)), e.getRecords());
        assertEquals(IN_PROCESS, s.getUpdateState());
        assertEquals(List.of("createMappingSnapshot", "migrate"), dl.steps());
    }

    @Test
    void updateWithoutRecordedMigrationSkipsDataLayer() {
        // An empty marker means no recorded migration, so the data layer only creates mapping
        // snapshots.
        var s = service("");
        s.stageUpdate(snap("m2"), "v2");
        s.cancelUpdate();
        assertEquals(CANCELED, s.getUpdateState());
        s.stageUpdate(snap("m3"), "v3");
        // Online execution is allowed without a recorded migration and returns no records.
        assertEquals(List.of(), s.executeUpdate(true));
        assertEquals(READY_TO_COMMIT, s.getUpdateState());
        s.completeUpdate();
        assertEquals(COMPLETED, s.getUpdateState());
        assertEquals(snap("m3"), s.getCurrentMetadataSnapshot());
        assertEquals(List.of("createMappingSnapshot", "createMappingSnapshot"), dl.steps());
    }

    @Test
    void cancelRevertsUnlessFinishedOrCommitting() {
        var s = service("db");
        // Cancel from COMPLETED writes no batch, and commit is refused because nothing is ready.
        s.cancelUpdate();
        assertEquals(List.of(), writes);
        assertThrows(ApplicationUpdateIllegalStateException.class, s::commitUpdate);

        s.stageUpdate(snap("m2"), "v2");
        s.executeOfflineUpdate();
        // Staging over a READY_TO_COMMIT update first reverts the migration, writing
        // REVERT_IN_PROCESS and then CANCELED, and only then stages m3.
        s.stageUpdate(snap("m3"), "v3");
        assertEquals(List.of("createMappingSnapshot", "migrate", "revertMigration", "createMappingSnapshot"), dl.steps());
        assertEquals("REVERT_IN_PROCESS", writes.get(3).get("applicationUpdateState"));
        assertEquals("CANCELED", writes.get(4).get("applicationUpdateState"));
        assertEquals(READY_TO_EXECUTE, s.getUpdateState());

        s.executeOfflineUpdate();
        // Commit moves to COMMIT_IN_PROCESS and already switches the current snapshot to m3. From
        // here cancel is refused, while a repeated commit and a new stage are accepted.
        s.commitUpdate();
        assertEquals(COMMIT_IN_PROCESS, s.getUpdateState());
        assertEquals(snap("m3"), s.getCurrentMetadataSnapshot());
        assertThrows(ApplicationUpdateCannotBeCanceled.class, s::cancelUpdate);
        s.commitUpdate();
        s.stageUpdate(snap("m4"), "v4");
        assertEquals(READY_TO_EXECUTE, s.getUpdateState());
        // Steps from index 4 on follow m3's createMappingSnapshot, so this proves staging m4 after
        // the commit did not revert.
        assertFalse(dl.steps().subList(4, dl.steps().size()).contains("revertMigration"));
    }

    @Test
    void dataLayerAndStoreFailuresAreMapped() {
        var s = service("db");
        // A MigrationDatabaseException becomes ApplicationUpdateDatabaseException, and any other
        // IllegalStateException from the data layer becomes ApplicationInternalMigrationException.
        dl.failNextStep(new MigrationDatabaseException("db"));
        assertThrows(ApplicationUpdateDatabaseException.class, () -> s.stageUpdate(snap("m2"), "v2"));
        dl.failNextStep(new IllegalStateException("x"));
        assertThrows(ApplicationInternalMigrationException.class, () -> s.stageUpdate(snap("m2"), "v2"));
        // Connection failures and the service's own update exceptions pass through unchanged as
        // the same instance.
        RuntimeException[] passed = {new DatabaseConnectionException("c"), new ApplicationUpdateException("u")};
        for (RuntimeException f : passed) {
            dl.failNextStep(f);
            assertSame(f, assertThrows(RuntimeException.class, () -> s.stageUpdate(snap("m2"), "v2")));
        }
        // A generic store failure becomes ApplicationUpdateInfoException, while a
        // DatabaseConnectionException passes through as it is.
        storeFailure = new IllegalStateException("full");
        assertThrows(ApplicationUpdateInfoException.class, () -> s.stageUpdate(snap("m2"), "v2"));
        storeFailure = new DatabaseConnectionException("down");
        assertSame(storeFailure, assertThrows(RuntimeException.class, () -> s.stageUpdate(snap("m2"), "v2")));
        // A state string that names no UpdateState fails on read with
        // ApplicationUpdateInfoException.
        mem.putProperty("applicationUpdateState", "bogus");
        assertThrows(ApplicationUpdateInfoException.class, s::getUpdateState);
    }

    @Test
    void conversionVersionFollowsFormat() {
        var s = service("");
        // Each pair gives a format and the conversion name expected inside the next mapping id
        // "Mappings-<name>-m".
        Object[][] cases = {{ApplicationFormat.VERSION_01_01_002, "ACTUAL"},
                {ApplicationFormat.VERSION_02_00_001, "USE_DB_INT_TYPE_FOR_NUMERIC_VALUES"},
                {ApplicationFormat.VERSION_02_00_019, "ACTUAL"},
                {"1001001", "USE_DB_INT_TYPE_FOR_NUMERIC_VALUES"},
                {"2000018", "USE_DB_INT_TYPE_FOR_NUMERIC_VALUES"}};
        for (Object[] c : cases) {
            // Enum cases go through setAppFormat, and string cases write the raw stored value
            // directly.
            if (c[0] instanceof ApplicationFormat f) s.setAppFormat(f);
            else mem.putProperty("appFormat", (String) c[0]);
            s.stageUpdate(snap("m"), "v");
            assertEquals(snap("Mappings-" + c[1] + "-m"), s.getNextMappingSnapshot(), c[0].toString());
        }
    }
}
