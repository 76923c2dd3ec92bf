/*
 * Checks PassThroughFilter.INSTANCE: apply returns the very same content object for any principal,
 * including null, and for either flag value. wrap returns a complete result holding that same
 * content.
 */
package com.e1c.g5rt.appengine.core.runtime;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.e1c.g5rt.appengine.core.runtime.api.ContentFilter;
import com.e1c.g5rt.appengine.core.variant.shared.identity.UserId;
import com.e1c.g5rt.appengine.core.variant.shared.identity.UserPrincipal;
import com.e1c.g5rt.bytes.ByteString;

import org.junit.jupiter.api.Test;

class PassThroughFilterTest
{
	/**
	 * Three arbitrary bytes. assertSame checks identity, so only the object matters, not its
	 * contents.
	 */
	private final ByteString content = ByteString.of(new byte[] { 1, 2, 3 });

	@Test
	void appliesAsTheIdentityWhateverThePrincipalAndFlag()
	{
		ContentFilter filter = PassThroughFilter.INSTANCE;
		UserPrincipal principal = new UserPrincipal(new UserId(1, 1), "User");
		assertSame(content, filter.apply(principal, content, true));
		assertSame(content, filter.apply(principal, content, false));
		// A null principal is accepted as well.
		assertSame(content, filter.apply(null, content, true));
	}

	@Test
	void wrapsTheSameContentAsComplete()
	{
		// wrap is also called with null as its first argument.
		ContentFilter.Result result = PassThroughFilter.INSTANCE.wrap(null, content);
		assertSame(content, result.getContent());
		assertTrue(result.isComplete());
	}
}
