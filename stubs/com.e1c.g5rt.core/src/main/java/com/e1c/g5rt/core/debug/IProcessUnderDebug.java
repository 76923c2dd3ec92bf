// Stand-in for the outside core library: a handle of a process under debug.
package com.e1c.g5rt.core.debug;

public interface IProcessUnderDebug
{
	String getProcessId();
}
