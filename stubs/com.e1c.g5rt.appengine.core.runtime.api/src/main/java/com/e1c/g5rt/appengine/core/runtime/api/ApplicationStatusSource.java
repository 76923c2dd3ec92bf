// Stand-in for the outside runtime API: marks the service that keeps the application status.
package com.e1c.g5rt.appengine.core.runtime.api;

public interface ApplicationStatusSource
{
}
