// Stand-in for the outside type system: the facet limiting the length of string values.
package com.e1c.g5rt.types.facets;

public final class StringValueFacet
	implements IValueFacet<String>
{
	private final int maxLength;
	private final boolean lengthControl;

	public StringValueFacet(int maxLength, boolean lengthControl)
	{
		if (maxLength < 0)
			throw new IllegalArgumentException("maxLength < 0");
		this.maxLength = maxLength;
		this.lengthControl = lengthControl;
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof StringValueFacet && maxLength == ((StringValueFacet)obj).maxLength
			&& lengthControl == ((StringValueFacet)obj).lengthControl;
	}

	@Override
	public int hashCode()
	{
		return 31 * maxLength + Boolean.hashCode(lengthControl);
	}

	@Override
	public String toString()
	{
		return "StringValueFacet[maxLength=" + maxLength + ", lengthControl=" + lengthControl + "]";
	}
}
