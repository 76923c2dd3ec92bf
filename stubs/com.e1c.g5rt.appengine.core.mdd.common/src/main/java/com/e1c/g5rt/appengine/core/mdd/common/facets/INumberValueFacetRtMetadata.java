// Stand-in for the outside metadata library: the metadata of a number precision and bounds facet.
package com.e1c.g5rt.appengine.core.mdd.common.facets;

import com.e1c.annotations.Nullable;

import java.math.BigDecimal;

public interface INumberValueFacetRtMetadata extends IValueFacetRtMetadata {

	int integerPartLength();

	int fractionalPartLength();

	@Nullable
	BigDecimal maxValue();

	@Nullable
	BigDecimal minValue();

	boolean limitValuesControl();

	boolean precisionControl();
}
