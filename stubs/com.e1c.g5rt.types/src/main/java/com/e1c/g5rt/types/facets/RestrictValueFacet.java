// Stand-in for the outside type system: the facet restricting values to one value.
package com.e1c.g5rt.types.facets;

import java.util.Objects;

import com.e1c.annotations.Nullable;

public final class RestrictValueFacet
	implements IValueFacet<Object>
{
	@Nullable
	private final Object restrictedValue;

	public RestrictValueFacet(@Nullable Object restrictedValue)
	{
		this.restrictedValue = restrictedValue;
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof RestrictValueFacet && Objects.equals(restrictedValue, ((RestrictValueFacet)obj).restrictedValue);
	}

	@Override
	public int hashCode()
	{
		return Objects.hashCode(restrictedValue);
	}

	@Override
	public String toString()
	{
		return "RestrictValueFacet[" + restrictedValue + "]";
	}
}
