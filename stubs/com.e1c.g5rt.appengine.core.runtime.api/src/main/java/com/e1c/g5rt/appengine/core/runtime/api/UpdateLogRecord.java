// Stand-in for the outside runtime API: one record of the log of an update.
package com.e1c.g5rt.appengine.core.runtime.api;

import java.util.Objects;

public final class UpdateLogRecord
{
	private final Level level;
	private final String message;

	public UpdateLogRecord(Level level, String message)
	{
		this.level = Objects.requireNonNull(level, "level");
		this.message = Objects.requireNonNull(message, "message");
	}

	public Level getLevel()
	{
		return level;
	}

	public String getMessage()
	{
		return message;
	}

	@Override
	public boolean equals(Object o)
	{
		if (!(o instanceof UpdateLogRecord))
			return false;
		UpdateLogRecord other = (UpdateLogRecord)o;
		return other.level == level && other.message.equals(message);
	}

	@Override
	public int hashCode()
	{
		return level.hashCode() * 31 + message.hashCode();
	}

	@Override
	public String toString()
	{
		return level + ": " + message;
	}

	public enum Level
	{
		ERROR,
		WARN,
		INFO
	}
}
