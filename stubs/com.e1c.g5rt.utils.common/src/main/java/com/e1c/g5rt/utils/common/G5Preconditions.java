// Stand-in for the outside common utilities: argument checks.
package com.e1c.g5rt.utils.common;

public final class G5Preconditions
{
	private G5Preconditions()
	{
	}

	public static void checkArgumentNotNull(Object argument)
	{
		if (argument == null)
			throw new IllegalArgumentException("Argument must not be null");
	}

	public static void checkArgumentNotNull(Object argument, String message)
	{
		if (argument == null)
			throw new IllegalArgumentException(message);
	}
}
