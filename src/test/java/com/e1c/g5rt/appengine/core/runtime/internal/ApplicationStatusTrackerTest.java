/*
 * Checks that the status tracker records a status together with the container version current when
 * it was set. It reports that status only while the container provider still returns the same
 * version. The provider lambda reads the mutable version field on every call, so changing the
 * field stands in for a container upgrade.
 */
package com.e1c.g5rt.appengine.core.runtime.internal;

import static org.junit.jupiter.api.Assertions.*;

import com.e1c.g5rt.appengine.core.runtime.api.G5ApplicationStatus;
import com.e1c.g5rt.appengine.core.runtime.api.InMemoryApplicationPropertyStore;
import com.e1c.g5rt.appengine.core.runtime.espi.IContainerInfoProvider;
import org.junit.jupiter.api.Test;

class ApplicationStatusTrackerTest {
    private final InMemoryApplicationPropertyStore store = new InMemoryApplicationPropertyStore();
    /**
     * Read by the provider lambda on each call, not captured once.
     */
    private String version = "1.0";
    private final ApplicationStatusTracker tracker = ApplicationStatusTrackerFactory
            .create(() -> store, () -> (IContainerInfoProvider) () -> version).get();

    @Test
    void statusCountsOnlyUnderTheContainerVersionItWasSetUnder() {
        tracker.setStatus(G5ApplicationStatus.RUNNING);
        assertEquals(G5ApplicationStatus.RUNNING, tracker.getStatus());
        // The container moves to "1.1", so the status recorded under "1.0" now reads as null until
        // a new one is set.
        version = "1.1";
        assertNull(tracker.getStatus());
        tracker.setStatus(G5ApplicationStatus.UPDATING);
        assertEquals(G5ApplicationStatus.UPDATING, tracker.getStatus());
    }

    @Test
    void invalidateHidesAStatusAndWritesNothingWithoutOne() {
        // With no status set, invalidate writes neither the status nor its container version to
        // the store.
        tracker.invalidateStatus();
        assertNull(store.getProperty("appStatusContainerVersion"));
        assertNull(store.getProperty("appStatus"));
        tracker.setStatus(G5ApplicationStatus.STOPPED);
        tracker.invalidateStatus();
        assertNull(tracker.getStatus());
    }
}
