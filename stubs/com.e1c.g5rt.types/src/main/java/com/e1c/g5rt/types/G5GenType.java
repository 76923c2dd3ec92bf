// Stand-in for the outside type system: a generic base type applied to type arguments.
package com.e1c.g5rt.types;

import java.util.List;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.utils.common.G5Preconditions;
import com.e1c.g5rt.utils.common.LangAlias;

public final class G5GenType
	implements IG5Type
{
	private final IG5Type base;
	private final List<IG5Type> arguments;

	private G5GenType(IG5Type base, List<IG5Type> arguments)
	{
		this.base = base;
		this.arguments = arguments;
	}

	public static G5GenType of(IG5Type base, IG5Type... args)
	{
		G5Preconditions.checkArgumentNotNull(base, "base");
		return new G5GenType(base, List.of(args));
	}

	@Override
	@Nullable
	public IG5Type getGenericBase(IG5Type requested)
	{
		if (equals(requested))
			return this;
		IG5Type found = base.getGenericBase(requested);
		if (found == null)
			return null;
		// the same arguments applied to the base that was asked for
		return found.equals(base) ? this : new G5GenType(found, arguments);
	}

	@Override
	public String getSignature(LangAlias alias)
	{
		StringBuilder sb = new StringBuilder(base.getSignature(alias)).append('<');
		for (int i = 0; i < arguments.size(); i++)
			sb.append(i == 0 ? "" : ", ").append(arguments.get(i).getSignature(alias));
		return sb.append('>').toString();
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof G5GenType && base.equals(((G5GenType)obj).base)
			&& arguments.equals(((G5GenType)obj).arguments);
	}

	@Override
	public int hashCode()
	{
		return 31 * base.hashCode() + arguments.hashCode();
	}

	@Override
	public String toString()
	{
		return getSignature(LangAlias.DEFAULT);
	}
}
