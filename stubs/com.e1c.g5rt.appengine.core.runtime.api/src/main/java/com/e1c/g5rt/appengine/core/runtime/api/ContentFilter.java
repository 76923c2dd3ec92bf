// Stand-in for the outside runtime API: filters content by what a principal may see.
package com.e1c.g5rt.appengine.core.runtime.api;

import com.e1c.g5rt.appengine.core.variant.shared.identity.IPrincipal;
import com.e1c.g5rt.bytes.ByteString;

import java.util.Objects;

public interface ContentFilter
{
	ByteString apply(IPrincipal principal, ByteString content, boolean deep);

	Result wrap(IPrincipal principal, ByteString content);

	/**
	 * Filtered content, and whether it is the complete content.
	 */
	final class Result
	{
		private final ByteString content;
		private final boolean complete;

		public Result(ByteString content, boolean complete)
		{
			this.content = Objects.requireNonNull(content, "content");
			this.complete = complete;
		}

		public ByteString getContent()
		{
			return content;
		}

		public boolean isComplete()
		{
			return complete;
		}

		@Override
		public boolean equals(Object o)
		{
			if (!(o instanceof Result))
				return false;
			Result other = (Result)o;
			return other.complete == complete && other.content.equals(content);
		}

		@Override
		public int hashCode()
		{
			return content.hashCode() * 31 + Boolean.hashCode(complete);
		}
	}
}
