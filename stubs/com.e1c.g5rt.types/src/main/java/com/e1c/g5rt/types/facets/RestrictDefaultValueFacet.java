// Stand-in for the outside type system: the facet giving the default of restricted values.
package com.e1c.g5rt.types.facets;

import java.util.Objects;

import com.e1c.annotations.Nullable;

public final class RestrictDefaultValueFacet
	implements IValueFacet<Object>
{
	@Nullable
	private final Object defaultValue;

	public RestrictDefaultValueFacet(@Nullable Object defaultValue)
	{
		this.defaultValue = defaultValue;
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof RestrictDefaultValueFacet && Objects.equals(defaultValue, ((RestrictDefaultValueFacet)obj).defaultValue);
	}

	@Override
	public int hashCode()
	{
		return Objects.hashCode(defaultValue);
	}

	@Override
	public String toString()
	{
		return "RestrictDefaultValueFacet[" + defaultValue + "]";
	}
}
