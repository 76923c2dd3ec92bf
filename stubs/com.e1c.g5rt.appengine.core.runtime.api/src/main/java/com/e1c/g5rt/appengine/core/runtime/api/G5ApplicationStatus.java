// Stand-in for the outside runtime API: the status of an application, stored by its id.
package com.e1c.g5rt.appengine.core.runtime.api;

public enum G5ApplicationStatus
{
	RUNNING("running"),
	UPDATING("updating"),
	STOPPED("stopped"),
	ERROR("error");

	private final String id;

	G5ApplicationStatus(String id)
	{
		this.id = id;
	}

	public String getId()
	{
		return id;
	}

	public static G5ApplicationStatus getValueById(String id)
	{
		for (G5ApplicationStatus status : values())
		{
			if (status.id.equals(id))
				return status;
		}
		throw new IllegalArgumentException("Unknown application status id: " + id);
	}
}
