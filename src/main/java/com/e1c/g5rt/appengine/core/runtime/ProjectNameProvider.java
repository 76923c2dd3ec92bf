/*
 * Runtime component contract that supplies the project name as a string.
 */
package com.e1c.g5rt.appengine.core.runtime;

import com.e1c.g5rt.appengine.core.runtime.api.RuntimeComponent;

@RuntimeComponent
public interface ProjectNameProvider
{
	String getName();
}
