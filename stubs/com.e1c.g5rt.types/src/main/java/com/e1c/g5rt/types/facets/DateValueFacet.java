// Stand-in for the outside type system: the facet setting the precision of dates.
package com.e1c.g5rt.types.facets;

import java.util.Objects;

import com.e1c.g5rt.utils.common.G5Preconditions;

public final class DateValueFacet
	implements IValueFacet<Object>
{
	public enum Precision
	{
		YEAR, MONTH, DAY
	}

	private final Precision precision;
	private final boolean precisionControl;

	public DateValueFacet(Precision precision, boolean precisionControl)
	{
		G5Preconditions.checkArgumentNotNull(precision, "precision");
		this.precision = precision;
		this.precisionControl = precisionControl;
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof DateValueFacet && precision == ((DateValueFacet)obj).precision
			&& precisionControl == ((DateValueFacet)obj).precisionControl;
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(precision, precisionControl);
	}

	@Override
	public String toString()
	{
		return "DateValueFacet[" + precision + ", precisionControl=" + precisionControl + "]";
	}
}
