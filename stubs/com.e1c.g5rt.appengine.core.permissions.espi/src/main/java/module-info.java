module com.e1c.g5rt.appengine.core.permissions.espi
{
	exports com.e1c.g5rt.appengine.core.permissions.espi;
}
