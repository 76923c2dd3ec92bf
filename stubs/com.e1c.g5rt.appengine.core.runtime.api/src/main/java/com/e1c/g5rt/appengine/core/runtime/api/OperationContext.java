// Stand-in for the outside runtime API: an open event log operation; closing it finishes the operation.
package com.e1c.g5rt.appengine.core.runtime.api;

import com.e1c.g5rt.eventlog.clientapi.OperationContextId;

public interface OperationContext extends AutoCloseable
{
	OperationContextId getOperationContextId();

	@Override
	void close();
}
