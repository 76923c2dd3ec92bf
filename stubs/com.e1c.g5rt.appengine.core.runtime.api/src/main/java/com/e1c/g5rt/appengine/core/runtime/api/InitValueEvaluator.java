// Stand-in for the outside runtime API: evaluates a value described by metadata.
package com.e1c.g5rt.appengine.core.runtime.api;

import com.e1c.g5rt.appengine.core.mdd.common.value.ValueRtMetadata;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;

public interface InitValueEvaluator
{
	<VALUE> VALUE resolve(ValueRtMetadata definition, RtMetadataSnapshot context);
}
