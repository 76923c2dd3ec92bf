// Stand-in for the outside metadata library: creates the types provider of a metadata snapshot.
package com.e1c.g5rt.appengine.core.mdd.common.types.providers;

import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;

@FunctionalInterface
public interface TypesSource {

	TypesProvider createTypesProvider(RtMetadataSnapshot snapshot);
}
