/**
 * Modules that read this one also read all three required modules.
 */
module com.e1c.g5rt.appengine.core.datalayer.runtime
{
	exports com.e1c.g5rt.appengine.core.datalayer.runtime;
	requires transitive com.e1c.g5rt.appengine.core.runtime.api;
	requires transitive com.e1c.g5rt.appengine.core.rtmetadata.api;
	requires transitive com.e1c.g5rt.datalayer.database;
}
