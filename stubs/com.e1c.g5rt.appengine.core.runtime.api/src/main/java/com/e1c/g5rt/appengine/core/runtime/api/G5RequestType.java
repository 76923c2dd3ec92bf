// Stand-in for the outside runtime API: the kind of a request.
package com.e1c.g5rt.appengine.core.runtime.api;

public enum G5RequestType
{
	HTTP,
	SERVICE,
	BACKGROUND
}
