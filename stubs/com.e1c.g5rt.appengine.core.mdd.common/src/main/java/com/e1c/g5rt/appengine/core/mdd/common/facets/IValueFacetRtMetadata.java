// Stand-in for the outside metadata library: the metadata of one value facet (a marker).
package com.e1c.g5rt.appengine.core.mdd.common.facets;

public interface IValueFacetRtMetadata {
}
