// Stand-in for the outside metadata library: the metadata of a facet restricting a value to its default.
package com.e1c.g5rt.appengine.core.mdd.common.facets;

import com.e1c.g5rt.appengine.core.mdd.common.value.ValueRtMetadata;

public interface IRestrictDefaultValueFacetRtMetadata extends IValueFacetRtMetadata {

	ValueRtMetadata defaultValue();
}
