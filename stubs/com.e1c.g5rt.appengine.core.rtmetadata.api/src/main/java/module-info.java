module com.e1c.g5rt.appengine.core.rtmetadata.api
{
	exports com.e1c.g5rt.appengine.core.rtmetadata.api;
	requires transitive com.e1c.annotations;
}
