// Stand-in for the host's metadata resolver: metadata objects kept in memory per snapshot.
package com.e1c.g5rt.appengine.core.rtmetadata.api;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class InMemoryRtMetadataResolver implements IRtMetadataResolver {

	private final Map<RtMetadataSnapshot, Map<RtMetadataPath<?>, Object>> store = new ConcurrentHashMap<>();

	public <T> void put(RtMetadataSnapshot snapshot, RtMetadataPath<T> path, T metadata) {
		Objects.requireNonNull(path, "path");
		Object checked = path.mdClass.cast(Objects.requireNonNull(metadata, "metadata"));
		store.computeIfAbsent(Objects.requireNonNull(snapshot, "snapshot"), s -> new ConcurrentHashMap<>())
			.put(path, checked);
	}

	@Override
	public <T> T findRtMetadata(RtMetadataPath<T> path, RtMetadataSnapshot snapshot) {
		Map<RtMetadataPath<?>, Object> objects = store.get(snapshot);
		return objects == null ? null : path.mdClass.cast(objects.get(path));
	}

	@Override
	public IRtMetadataProvider createProvider(RtMetadataSnapshot snapshot) {
		Objects.requireNonNull(snapshot, "snapshot");
		return new IRtMetadataProvider() {
			@Override
			public <T> T findRtMetadata(RtMetadataPath<T> path) {
				return InMemoryRtMetadataResolver.this.findRtMetadata(path, snapshot);
			}
		};
	}
}
