// Stand-in for the outside metadata library: the metadata of a string length facet.
package com.e1c.g5rt.appengine.core.mdd.common.facets;

public interface IStringValueFacetRtMetadata extends IValueFacetRtMetadata {

	int maxLength();

	boolean lengthControl();
}
