module com.e1c.g5rt.appengine.core.runtime.espi
{
	exports com.e1c.g5rt.appengine.core.runtime.espi;
}
