// Stand-in for the outside shared API: a principal that is a user; its identity is the UserId.
package com.e1c.g5rt.appengine.core.variant.shared.identity;

import java.util.Objects;

public final class UserPrincipal implements IPrincipal
{
	private final UserId userId;
	private final String presentation;

	public UserPrincipal(UserId userId, String presentation)
	{
		this.userId = Objects.requireNonNull(userId, "userId");
		this.presentation = Objects.requireNonNull(presentation, "presentation");
	}

	public UserId getUserId()
	{
		return userId;
	}

	@Override
	public Object identity()
	{
		return userId;
	}

	@Override
	public String presentation()
	{
		return presentation;
	}

	@Override
	public boolean equals(Object o)
	{
		if (!(o instanceof UserPrincipal))
			return false;
		UserPrincipal other = (UserPrincipal)o;
		return other.userId.equals(userId) && other.presentation.equals(presentation);
	}

	@Override
	public int hashCode()
	{
		return userId.hashCode() * 31 + presentation.hashCode();
	}
}
