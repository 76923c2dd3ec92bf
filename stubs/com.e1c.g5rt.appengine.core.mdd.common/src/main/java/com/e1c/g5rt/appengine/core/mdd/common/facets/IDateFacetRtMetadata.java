// Stand-in for the outside metadata library: the metadata of a date precision facet.
package com.e1c.g5rt.appengine.core.mdd.common.facets;

import com.e1c.g5rt.types.facets.DateValueFacet;

public interface IDateFacetRtMetadata extends IValueFacetRtMetadata {

	DateValueFacet.Precision precision();

	boolean precisionControl();
}
