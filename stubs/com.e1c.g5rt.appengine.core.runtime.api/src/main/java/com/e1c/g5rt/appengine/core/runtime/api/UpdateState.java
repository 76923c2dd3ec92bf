// Stand-in for the outside runtime API: the state of an application update.
package com.e1c.g5rt.appengine.core.runtime.api;

public enum UpdateState
{
	READY_TO_EXECUTE,
	IN_PROCESS,
	READY_TO_COMMIT,
	COMMIT_IN_PROCESS,
	REVERT_IN_PROCESS,
	COMPLETED,
	CANCELED;

	public boolean isFinished()
	{
		return this == COMPLETED || this == CANCELED;
	}

	public boolean isInProgress()
	{
		return !isFinished();
	}
}
