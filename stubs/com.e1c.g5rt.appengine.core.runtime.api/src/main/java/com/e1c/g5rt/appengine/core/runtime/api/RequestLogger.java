// Stand-in for the outside runtime API: records the type and text of the current request.
package com.e1c.g5rt.appengine.core.runtime.api;

public interface RequestLogger
{
	void logRequestType(G5RequestType type);

	void logRequest(String request);
}
