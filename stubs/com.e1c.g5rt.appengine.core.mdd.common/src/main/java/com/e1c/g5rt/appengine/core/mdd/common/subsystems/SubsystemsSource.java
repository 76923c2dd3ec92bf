// Stand-in for the outside metadata library: creates the subsystems provider of a metadata snapshot.
package com.e1c.g5rt.appengine.core.mdd.common.subsystems;

import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;

@FunctionalInterface
public interface SubsystemsSource {

	SubsystemsProvider createSubsystemsProvider(RtMetadataSnapshot snapshot);
}
