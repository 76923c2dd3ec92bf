// Stand-in for the property store the host hands in: keeps the properties in memory.
package com.e1c.g5rt.appengine.core.runtime.api;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class InMemoryApplicationPropertyStore implements ApplicationPropertyStore
{
	private final Map<String, String> properties = new HashMap<>();

	@Override
	public synchronized String getProperty(String name)
	{
		return properties.get(Objects.requireNonNull(name, "name"));
	}

	@Override
	public synchronized void addProperty(String name, String value)
	{
		if (properties.containsKey(Objects.requireNonNull(name, "name")))
			throw new IllegalStateException("Property already exists: " + name);
		properties.put(name, Objects.requireNonNull(value, "value"));
	}

	@Override
	public synchronized void setProperty(String name, String value)
	{
		if (!properties.containsKey(Objects.requireNonNull(name, "name")))
			throw new IllegalStateException("Property does not exist: " + name);
		properties.put(name, Objects.requireNonNull(value, "value"));
	}

	@Override
	public synchronized void putProperty(String name, String value)
	{
		properties.put(Objects.requireNonNull(name, "name"), Objects.requireNonNull(value, "value"));
	}

	/**
	 * Checks every entry first, so a bad one leaves the store unchanged.
	 */
	@Override
	public synchronized void setProperties(Map<String, String> newProperties)
	{
		for (Map.Entry<String, String> entry : newProperties.entrySet())
		{
			Objects.requireNonNull(entry.getKey(), "name");
			Objects.requireNonNull(entry.getValue(), "value of " + entry.getKey());
		}
		properties.putAll(newProperties);
	}
}
