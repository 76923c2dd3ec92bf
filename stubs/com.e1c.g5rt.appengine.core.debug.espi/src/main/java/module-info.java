/**
 * Modules that read this one also read both required modules.
 */
module com.e1c.g5rt.appengine.core.debug.espi
{
	exports com.e1c.g5rt.appengine.core.debug.espi;
	requires transitive com.e1c.g5rt.core;
	requires transitive com.e1c.g5rt.appengine.core.variant.shared;
}
