// Stand-in for the outside notification-service extension API: the notification service of an application.
package com.e1c.g5rt.appengine.ans.espi;

public interface AnsApi
{
}
