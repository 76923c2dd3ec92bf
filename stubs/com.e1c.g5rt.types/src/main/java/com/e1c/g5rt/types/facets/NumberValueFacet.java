// Stand-in for the outside type system: the facet limiting the digits and the bounds of number values.
package com.e1c.g5rt.types.facets;

import java.math.BigDecimal;
import java.util.Objects;

import com.e1c.annotations.Nullable;

public final class NumberValueFacet
	implements IValueFacet<BigDecimal>
{
	private final int integerPartLength;
	private final int fractionalPartLength;
	@Nullable
	private final BigDecimal maxValue;
	@Nullable
	private final BigDecimal minValue;
	private final boolean limitValuesControl;
	private final boolean precisionControl;

	public NumberValueFacet(int integerPartLength, int fractionalPartLength, @Nullable BigDecimal maxValue,
		@Nullable BigDecimal minValue, boolean limitValuesControl, boolean precisionControl)
	{
		if (integerPartLength < 0 || fractionalPartLength < 0)
			throw new IllegalArgumentException("Negative part length");
		this.integerPartLength = integerPartLength;
		this.fractionalPartLength = fractionalPartLength;
		this.maxValue = maxValue;
		this.minValue = minValue;
		this.limitValuesControl = limitValuesControl;
		this.precisionControl = precisionControl;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof NumberValueFacet))
			return false;
		NumberValueFacet other = (NumberValueFacet)obj;
		return integerPartLength == other.integerPartLength && fractionalPartLength == other.fractionalPartLength
			&& Objects.equals(maxValue, other.maxValue) && Objects.equals(minValue, other.minValue)
			&& limitValuesControl == other.limitValuesControl && precisionControl == other.precisionControl;
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(integerPartLength, fractionalPartLength, maxValue, minValue, limitValuesControl,
			precisionControl);
	}

	@Override
	public String toString()
	{
		return "NumberValueFacet[" + integerPartLength + "." + fractionalPartLength + ", max=" + maxValue + ", min="
			+ minValue + ", limitValuesControl=" + limitValuesControl + ", precisionControl=" + precisionControl + "]";
	}
}
