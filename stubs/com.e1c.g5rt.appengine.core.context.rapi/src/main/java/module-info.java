/**
 * Modules that read this one also read all four required modules.
 */
module com.e1c.g5rt.appengine.core.context.rapi
{
	exports com.e1c.g5.runtime.core.context.rapi;
	requires transitive com.e1c.g5rt.appengine.core.variant.shared;
	requires transitive com.e1c.g5rt.eventlog.clientapi;
	requires transitive com.e1c.g5rt.utils.common;
	requires transitive org.threeten.bp;
}
