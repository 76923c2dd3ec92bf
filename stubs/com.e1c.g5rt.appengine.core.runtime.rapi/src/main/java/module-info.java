module com.e1c.g5rt.appengine.core.runtime.rapi
{
	exports com.e1c.g5rt.appengine.core.runtime.rapi;
}
