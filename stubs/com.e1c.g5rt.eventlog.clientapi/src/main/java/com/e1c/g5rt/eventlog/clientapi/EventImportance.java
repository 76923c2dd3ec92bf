// Stand-in for the outside event log API: how important an event is.
package com.e1c.g5rt.eventlog.clientapi;

public enum EventImportance
{
	GENERAL,
	WARNING,
	ERROR
}
