// Stand-in for the outside runtime API: the data migration of an update reported errors; carries its records.
package com.e1c.g5rt.appengine.core.runtime.rapi;

import java.util.List;
import java.util.Objects;

public class ApplicationDataControlException extends ApplicationUpdateException
{
	private static final long serialVersionUID = 1L;

	private final List<Builder> records;

	public ApplicationDataControlException(String message, List<Builder> records)
	{
		super(message);
		this.records = List.copyOf(records);
	}

	public List<Builder> getRecords()
	{
		return records;
	}

	/**
	 * One record of the migration log.
	 */
	public static class Builder
	{
		private final String message;
		private final boolean error;
		private final boolean warning;

		public Builder(String message, boolean error, boolean warning)
		{
			this.message = Objects.requireNonNull(message, "message");
			this.error = error;
			this.warning = warning;
		}

		@Override
		public boolean equals(Object o)
		{
			if (!(o instanceof Builder))
				return false;
			Builder other = (Builder)o;
			return other.message.equals(message) && other.error == error && other.warning == warning;
		}

		@Override
		public int hashCode()
		{
			return Objects.hash(message, error, warning);
		}
	}
}
