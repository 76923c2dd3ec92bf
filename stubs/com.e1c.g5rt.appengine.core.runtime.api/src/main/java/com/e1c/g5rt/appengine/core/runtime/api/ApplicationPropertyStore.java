// Stand-in for the outside runtime API: the persistent string properties of an application.
package com.e1c.g5rt.appengine.core.runtime.api;

import java.util.Map;

public interface ApplicationPropertyStore
{
	/**
	 * Null when absent.
	 */
	String getProperty(String name);

	/**
	 * Throws IllegalStateException when the property is present.
	 */
	void addProperty(String name, String value);

	/**
	 * Throws IllegalStateException when the property is absent.
	 */
	void setProperty(String name, String value);

	/**
	 * Adds or replaces.
	 */
	void putProperty(String name, String value);

	/**
	 * Adds or replaces all at once.
	 */
	void setProperties(Map<String, String> properties);
}
