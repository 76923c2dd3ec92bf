// Stand-in for the outside shared API: who a request runs for.
package com.e1c.g5rt.appengine.core.variant.shared.identity;

public interface IPrincipal
{
	Object identity();

	String presentation();
}
