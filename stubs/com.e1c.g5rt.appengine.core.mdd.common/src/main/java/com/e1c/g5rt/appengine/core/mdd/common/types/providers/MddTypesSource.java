// Stand-in for the outside metadata library: creates the metadata types provider of a snapshot.
package com.e1c.g5rt.appengine.core.mdd.common.types.providers;

import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;

@FunctionalInterface
public interface MddTypesSource {

	MddTypesProvider createMddTypesProvider(RtMetadataSnapshot snapshot);
}
