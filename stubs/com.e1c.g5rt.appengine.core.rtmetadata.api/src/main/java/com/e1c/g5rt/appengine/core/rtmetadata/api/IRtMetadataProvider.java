// Stand-in for the outside runtime metadata API: finds metadata objects in one fixed snapshot.
package com.e1c.g5rt.appengine.core.rtmetadata.api;

import com.e1c.annotations.Nullable;

public interface IRtMetadataProvider {

	@Nullable
	<T> T findRtMetadata(RtMetadataPath<T> path);
}
