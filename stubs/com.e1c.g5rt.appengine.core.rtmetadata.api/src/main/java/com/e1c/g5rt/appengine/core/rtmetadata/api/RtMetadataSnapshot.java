// Stand-in for the outside runtime metadata API: one version of the application metadata.
package com.e1c.g5rt.appengine.core.rtmetadata.api;

public interface RtMetadataSnapshot {

	/** The text form that {@link RtMetadataSnapshotImpl#RtMetadataSnapshotImpl(String)} reads back. */
	String serializeToString();
}
