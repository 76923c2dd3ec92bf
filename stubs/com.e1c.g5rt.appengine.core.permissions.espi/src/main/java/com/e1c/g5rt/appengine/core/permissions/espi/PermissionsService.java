// Stand-in for the outside permissions extension API: the permission checks of an application.
package com.e1c.g5rt.appengine.core.permissions.espi;

public interface PermissionsService
{
}
