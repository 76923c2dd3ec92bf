// Stand-in for the outside event log API: the events an event search found, in log order.
package com.e1c.g5rt.eventlog.clientapi;

import java.util.List;

public interface IEventsSearchResult
{
	List<IEvent> events();
}
