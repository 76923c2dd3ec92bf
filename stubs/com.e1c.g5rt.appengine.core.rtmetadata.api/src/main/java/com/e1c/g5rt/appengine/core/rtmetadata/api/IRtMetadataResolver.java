// Stand-in for the outside runtime metadata API: finds metadata objects in any snapshot.
package com.e1c.g5rt.appengine.core.rtmetadata.api;

import com.e1c.annotations.Nullable;

public interface IRtMetadataResolver {

	@Nullable
	<T> T findRtMetadata(RtMetadataPath<T> path, RtMetadataSnapshot snapshot);

	IRtMetadataProvider createProvider(RtMetadataSnapshot snapshot);
}
