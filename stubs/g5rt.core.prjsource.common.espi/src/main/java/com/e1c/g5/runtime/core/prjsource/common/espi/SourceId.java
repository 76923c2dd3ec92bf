// Stand-in for the outside project-source API: the id of one project source.
package com.e1c.g5.runtime.core.prjsource.common.espi;

public final class SourceId
{
	private final String id;

	private SourceId(String id)
	{
		this.id = id;
	}

	public static SourceId of(String id)
	{
		if (id == null)
			throw new IllegalArgumentException("id must not be null");
		return new SourceId(id);
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof SourceId && id.equals(((SourceId)obj).id);
	}

	@Override
	public int hashCode()
	{
		return id.hashCode();
	}

	@Override
	public String toString()
	{
		return id;
	}
}
