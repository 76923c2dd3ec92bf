// Stand-in for the outside serialization library: the set of types that serialization supports.
package com.e1c.g5rt.serialization;

import java.util.LinkedHashSet;
import java.util.Set;

public final class G5TypesSerializationSupportProvider
{
	private final Set<Class<?>> types;

	private G5TypesSerializationSupportProvider(Set<Class<?>> types)
	{
		this.types = Set.copyOf(types);
	}

	public static Builder builder()
	{
		return new Builder();
	}

	public boolean supports(Class<?> type)
	{
		return types.contains(type);
	}

	public static final class Builder
	{
		private final Set<Class<?>> types = new LinkedHashSet<>();

		private Builder()
		{
		}

		public Builder addType(Class<?> type)
		{
			if (type == null)
				throw new IllegalArgumentException("type must not be null");
			types.add(type);
			return this;
		}

		public G5TypesSerializationSupportProvider build()
		{
			return new G5TypesSerializationSupportProvider(types);
		}
	}
}
