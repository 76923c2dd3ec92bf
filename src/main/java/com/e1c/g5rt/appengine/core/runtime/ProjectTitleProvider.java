/*
 * Runtime component contract supplying the project title that ProjectDescriptor.getName returns.
 */
package com.e1c.g5rt.appengine.core.runtime;

import com.e1c.g5rt.appengine.core.runtime.api.RuntimeComponent;

@RuntimeComponent
public interface ProjectTitleProvider
{
	String getTitle();
}
