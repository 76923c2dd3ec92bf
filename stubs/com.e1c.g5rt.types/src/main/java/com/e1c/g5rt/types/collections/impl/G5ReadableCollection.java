// Stand-in for the outside type system: what the read-only array, set and map values share (type and inner collection).
package com.e1c.g5rt.types.collections.impl;

import com.e1c.g5rt.types.G5GenType;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.vals.IG5TypeHolder;
import com.e1c.g5rt.utils.common.G5Preconditions;
import com.e1c.g5rt.utils.common.LangAlias;

abstract class G5ReadableCollection<C>
	implements IG5TypeHolder
{
	private final G5GenType type;
	protected final C inner;

	G5ReadableCollection(G5GenType type, C inner, IG5Type requiredBase)
	{
		G5Preconditions.checkArgumentNotNull(type, "type");
		G5Preconditions.checkArgumentNotNull(inner, "inner");
		if (type.getGenericBase(requiredBase) == null)
			throw new IllegalArgumentException(type.getSignature(LangAlias.DEFAULT));
		this.type = type;
		this.inner = inner;
	}

	@Override
	public G5GenType getG5Type()
	{
		return type;
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj != null && obj.getClass() == getClass() && type.equals(((G5ReadableCollection<?>)obj).type)
			&& inner.equals(((G5ReadableCollection<?>)obj).inner);
	}

	@Override
	public int hashCode()
	{
		return inner.hashCode();
	}

	@Override
	public String toString()
	{
		return inner.toString();
	}
}
