/*
 * A content filter that changes nothing: apply returns its input whatever the principal or deep
 * flag, and wrap returns the same content with a true flag. Use the shared INSTANCE, since the
 * constructor is private.
 */
package com.e1c.g5rt.appengine.core.runtime;

import com.e1c.g5rt.appengine.core.runtime.api.ContentFilter;
import com.e1c.g5rt.appengine.core.variant.shared.identity.IPrincipal;
import com.e1c.g5rt.bytes.ByteString;

public final class PassThroughFilter implements ContentFilter
{
	public static final ContentFilter INSTANCE = new PassThroughFilter();

	private PassThroughFilter()
	{
	}

	@Override
	public ByteString apply(IPrincipal principal, ByteString content, boolean deep)
	{
		return content;
	}

	@Override
	public ContentFilter.Result wrap(IPrincipal principal, ByteString content)
	{
		return new ContentFilter.Result(content, true);
	}
}
