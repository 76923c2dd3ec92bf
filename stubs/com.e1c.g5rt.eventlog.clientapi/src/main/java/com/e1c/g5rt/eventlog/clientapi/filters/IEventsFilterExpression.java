// Stand-in for the outside event log API: a filter for event searches.
package com.e1c.g5rt.eventlog.clientapi.filters;

import com.e1c.g5rt.eventlog.clientapi.IEvent;

@FunctionalInterface
public interface IEventsFilterExpression
{
	boolean test(IEvent event);
}
