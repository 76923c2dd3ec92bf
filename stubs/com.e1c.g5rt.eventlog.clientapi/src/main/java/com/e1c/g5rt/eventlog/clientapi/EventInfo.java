// Stand-in for the outside event log API: the mutable description of an event to register.
package com.e1c.g5rt.eventlog.clientapi;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class EventInfo
{
	private final EventName name;
	private final EventImportance importance;
	private final Map<String, Object> properties = new LinkedHashMap<>();

	public EventInfo(EventName name, EventImportance importance)
	{
		this.name = Objects.requireNonNull(name, "name");
		this.importance = Objects.requireNonNull(importance, "importance");
	}

	public EventName getName()
	{
		return name;
	}

	public EventImportance getImportance()
	{
		return importance;
	}

	/**
	 * A null value removes the property.
	 */
	public void setProperty(String key, Object value)
	{
		Objects.requireNonNull(key, "key");
		if (value == null)
			properties.remove(key);
		else
			properties.put(key, value);
	}

	public Object getProperty(String key)
	{
		return properties.get(key);
	}

	public Map<String, Object> getProperties()
	{
		return Collections.unmodifiableMap(properties);
	}

	@Override
	public EventInfo clone()
	{
		EventInfo copy = new EventInfo(name, importance);
		copy.properties.putAll(properties);
		return copy;
	}
}
