// Stand-in for the outside runtime metadata API: a snapshot identified by its serialized text.
package com.e1c.g5rt.appengine.core.rtmetadata.api;

import java.util.Objects;

public final class RtMetadataSnapshotImpl implements RtMetadataSnapshot {

	private final String serialized;

	public RtMetadataSnapshotImpl(String serialized) {
		this.serialized = Objects.requireNonNull(serialized, "serialized");
	}

	/** A legacy snapshot of one type, named version; its text is "type;name:version". */
	public static RtMetadataSnapshotImpl fromLegacy(String type, String name, long version) {
		Objects.requireNonNull(type, "type");
		Objects.requireNonNull(name, "name");
		if (type.contains(";") || name.contains(";") || name.contains(":")) {
			throw new IllegalArgumentException("Separator in legacy snapshot part: " + type + ", " + name);
		}
		return new RtMetadataSnapshotImpl(type + ";" + name + ":" + version);
	}

	@Override
	public String serializeToString() {
		return serialized;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof RtMetadataSnapshotImpl
			&& serialized.equals(((RtMetadataSnapshotImpl) obj).serialized);
	}

	@Override
	public int hashCode() {
		return serialized.hashCode();
	}

	@Override
	public String toString() {
		return "RtMetadataSnapshot[" + serialized + "]";
	}
}
