// Stand-in for the outside metadata library: the metadata of a facet restricting a value to one value.
package com.e1c.g5rt.appengine.core.mdd.common.facets;

import com.e1c.g5rt.appengine.core.mdd.common.value.ValueRtMetadata;

public interface IRestrictValueFacetRtMetadata extends IValueFacetRtMetadata {

	ValueRtMetadata restrictedValue();
}
