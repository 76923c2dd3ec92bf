// Stand-in for the outside serialization library: the set of types that serialization supports.
package com.e1c.g5rt.serialization;

public final class G5TypesSerializationSupportProvider
{
	private G5TypesSerializationSupportProvider()
	{
	}

	public static final class Builder
	{
		private Builder()
		{
		}
	}
}
