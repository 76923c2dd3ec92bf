// Stand-in for the outside exceptions model: who an exception's message is meant for.
package com.e1c.g5rt.exceptions.model;

public enum ExceptionNature
{
	INTERNAL,
	FOR_SUPPORT_ENGINEER,
	FOR_END_USER;

	/**
	 * Whether this audience may see exceptions of the given nature.
	 */
	public boolean includes(ExceptionNature other)
	{
		if (this == FOR_SUPPORT_ENGINEER)
			return other == FOR_SUPPORT_ENGINEER || other == FOR_END_USER;
		return this == other;
	}
}
