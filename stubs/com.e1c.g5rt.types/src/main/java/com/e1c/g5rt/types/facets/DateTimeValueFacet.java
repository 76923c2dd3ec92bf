// Stand-in for the outside type system: the facet setting the precision of date-times.
package com.e1c.g5rt.types.facets;

import java.util.Objects;

import com.e1c.g5rt.utils.common.G5Preconditions;

public final class DateTimeValueFacet
	implements IValueFacet<Object>
{
	public enum Precision
	{
		MINUTE, SECOND, MILLISECOND
	}

	private final Precision precision;
	private final boolean precisionControl;

	public DateTimeValueFacet(Precision precision, boolean precisionControl)
	{
		G5Preconditions.checkArgumentNotNull(precision, "precision");
		this.precision = precision;
		this.precisionControl = precisionControl;
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof DateTimeValueFacet && precision == ((DateTimeValueFacet)obj).precision
			&& precisionControl == ((DateTimeValueFacet)obj).precisionControl;
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(precision, precisionControl);
	}

	@Override
	public String toString()
	{
		return "DateTimeValueFacet[" + precision + ", precisionControl=" + precisionControl + "]";
	}
}
