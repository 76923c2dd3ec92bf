// Stand-in for the outside runtime extension API: information about the hosting container.
package com.e1c.g5rt.appengine.core.runtime.espi;

public interface IContainerInfoProvider
{
	String getVersion();
}
