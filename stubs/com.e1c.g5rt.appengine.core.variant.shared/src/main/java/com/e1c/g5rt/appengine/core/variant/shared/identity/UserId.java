// Stand-in for the outside shared API: the id of a user within a user list.
package com.e1c.g5rt.appengine.core.variant.shared.identity;

public final class UserId
{
	public final long id;
	public final long userListId;

	public UserId(long id, long userListId)
	{
		this.id = id;
		this.userListId = userListId;
	}

	@Override
	public boolean equals(Object o)
	{
		if (!(o instanceof UserId))
			return false;
		UserId other = (UserId)o;
		return other.id == id && other.userListId == userListId;
	}

	@Override
	public int hashCode()
	{
		return Long.hashCode(id) * 31 + Long.hashCode(userListId);
	}

	@Override
	public String toString()
	{
		return id + "/" + userListId;
	}
}
