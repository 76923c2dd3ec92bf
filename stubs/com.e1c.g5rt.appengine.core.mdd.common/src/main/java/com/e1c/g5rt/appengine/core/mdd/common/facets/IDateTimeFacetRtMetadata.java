// Stand-in for the outside metadata library: the metadata of a date-time precision facet.
package com.e1c.g5rt.appengine.core.mdd.common.facets;

import com.e1c.g5rt.types.facets.DateTimeValueFacet;

public interface IDateTimeFacetRtMetadata extends IValueFacetRtMetadata {

	DateTimeValueFacet.Precision precision();

	boolean precisionControl();
}
