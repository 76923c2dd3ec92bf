// Stand-in for the outside common utilities: the name of a language context.
package com.e1c.g5rt.utils.common;

public final class LangAlias
{
	public static final LangAlias DEFAULT = new LangAlias("default");

	private final String name;

	private LangAlias(String name)
	{
		this.name = name;
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof LangAlias && name.equals(((LangAlias)obj).name);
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
