// Stand-in for the outside type system: a type known by its name, optionally derived from a parent type.
package com.e1c.g5rt.types;

import java.util.Objects;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.utils.common.G5Preconditions;
import com.e1c.g5rt.utils.common.LangAlias;

public class G5Type
	implements IG5Type
{
	private final String name;
	@Nullable
	private final IG5Type parent;

	protected G5Type(String name, @Nullable IG5Type parent)
	{
		G5Preconditions.checkArgumentNotNull(name, "name");
		this.name = name;
		this.parent = parent;
	}

	public static G5Type named(String name)
	{
		return new G5Type(name, null);
	}

	@Override
	@Nullable
	public IG5Type getGenericBase(IG5Type base)
	{
		if (equals(base))
			return this;
		return parent == null ? null : parent.getGenericBase(base);
	}

	@Override
	public String getSignature(LangAlias alias)
	{
		return name;
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj != null && obj.getClass() == getClass() && name.equals(((G5Type)obj).name)
			&& Objects.equals(parent, ((G5Type)obj).parent);
	}

	@Override
	public int hashCode()
	{
		return name.hashCode();
	}

	@Override
	public String toString()
	{
		return name;
	}
}
