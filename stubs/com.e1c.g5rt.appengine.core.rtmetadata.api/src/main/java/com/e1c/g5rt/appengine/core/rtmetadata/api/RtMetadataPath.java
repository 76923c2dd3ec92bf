// Stand-in for the outside runtime metadata API: the typed key of one metadata object.
package com.e1c.g5rt.appengine.core.rtmetadata.api;

import java.util.Objects;

public final class RtMetadataPath<T> {

	final Class<T> mdClass;
	final String key;

	private RtMetadataPath(Class<T> mdClass, String key) {
		this.mdClass = Objects.requireNonNull(mdClass, "mdClass");
		this.key = Objects.requireNonNull(key, "key");
	}

	public static <T> RtMetadataPath<T> of(Class<T> mdClass, String key) {
		return new RtMetadataPath<>(mdClass, key);
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof RtMetadataPath)) {
			return false;
		}
		RtMetadataPath<?> other = (RtMetadataPath<?>) obj;
		return mdClass.equals(other.mdClass) && key.equals(other.key);
	}

	@Override
	public int hashCode() {
		return 31 * mdClass.hashCode() + key.hashCode();
	}
}
