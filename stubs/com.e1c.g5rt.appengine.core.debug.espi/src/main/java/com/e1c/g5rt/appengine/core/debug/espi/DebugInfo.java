// Stand-in for the outside debug API: the debug service that attaches a debugger to a request.
package com.e1c.g5rt.appengine.core.debug.espi;

import com.e1c.g5rt.appengine.core.variant.shared.application.G5ApplicationId;
import com.e1c.g5rt.core.debug.IProcessUnderDebug;

public interface DebugInfo
{
	DebugSession startDebugSession(IProcessUnderDebug process, G5ApplicationId applicationId, String requestId);
}
