// Stand-in for the outside metadata library: the metadata of one value (e.g. an init value) and its type.
package com.e1c.g5rt.appengine.core.mdd.common.value;

import com.e1c.g5rt.types.IG5Type;

public interface ValueRtMetadata {

	IG5Type type();
}
