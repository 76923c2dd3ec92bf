// Stand-in for the outside metadata library: the metadata of a range value and its two bounds.
package com.e1c.g5rt.appengine.core.mdd.common.value;

import com.e1c.g5rt.types.IG5Type;

public interface IRangeValueRtMetadata extends ValueRtMetadata {

	@Override
	IG5Type type();

	/** The lower bound; an Undefined scalar stands for an open bound. */
	ValueRtMetadata from();

	/** The upper bound; an Undefined scalar stands for an open bound. */
	ValueRtMetadata to();
}
