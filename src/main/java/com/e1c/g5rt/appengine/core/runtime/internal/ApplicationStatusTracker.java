/*
 * Keeps an application status id in the property store together with the container version current
 * when it was written, and reports that status only while the stored version still equals the
 * container's version. setStatus writes the id and then records the version, and invalidateStatus
 * breaks the match by overwriting the recorded version. getStatus and isStatusCurrent both read
 * the shared "appStatusContainerVersion" property, so any container version change makes the
 * status read as null without touching the stored id.
 */
package com.e1c.g5rt.appengine.core.runtime.internal;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.runtime.api.ApplicationPropertyStore;
import com.e1c.g5rt.appengine.core.runtime.api.ApplicationStatusSource;
import com.e1c.g5rt.appengine.core.runtime.api.G5ApplicationStatus;
import com.e1c.g5rt.appengine.core.runtime.espi.IContainerInfoProvider;
import com.e1c.g5rt.utils.common.G5Preconditions;

import javax.inject.Inject;

public final class ApplicationStatusTracker implements ApplicationStatusSource {

    private final ApplicationPropertyStore store;
    private final IContainerInfoProvider containerInfo;

    @Inject
    public ApplicationStatusTracker(ApplicationPropertyStore store, IContainerInfoProvider containerInfo) {
        this.store = store;
        this.containerInfo = containerInfo;
    }

    @Nullable
    public G5ApplicationStatus getStatus() {
        // A stored id is ignored here when versions differ, so a status written under an older
        // container version reads as null.
        if (!isStatusCurrent()) {
            return null;
        }
        var idAsString = store.getProperty("appStatus");
        if (idAsString == null) {
            return null;
        }
        return G5ApplicationStatus.getValueById(idAsString);
    }

    public void setStatus(G5ApplicationStatus appStatus) {
        G5Preconditions.checkArgumentNotNull(appStatus, "`ApplicationStatus` doesn't be `null`");

        store.putProperty("appStatus", appStatus.getId());
        // The version is recorded after the id, so a status only becomes current once both writes
        // have happened.
        updateStatusContainerVersion();
    }

    public void invalidateStatus() {
        // With no stored status nothing is written, so the version property is left as it was.
        if (store.getProperty("appStatus") != null) {
            store.putProperty("appStatusContainerVersion", "-1"); // Write an invalid version so the status is no longer current
        }
    }

    public boolean isStatusCurrent() {
        var statusContainerVersion = getStatusContainerVersion();
        if (statusContainerVersion == null) {
            return false;
        }
        var containerVersion = containerInfo.getVersion();
        // A null container version never matches, since the stored version is non-null at this
        // point.
        return statusContainerVersion.equals(containerVersion);
    }

    @Nullable
    private String getStatusContainerVersion() {
        return store.getProperty("appStatusContainerVersion");
    }

    private void updateStatusContainerVersion() {
        var containerVersion = containerInfo.getVersion();
        store.putProperty("appStatusContainerVersion", containerVersion);
    }
}
