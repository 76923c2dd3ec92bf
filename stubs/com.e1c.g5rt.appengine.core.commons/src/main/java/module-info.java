/**
 * Modules that read this one also read slf4j and javax.inject.
 */
module com.e1c.g5rt.appengine.core.commons
{
	exports com.e1c.g5rt.appengine.core.commons;
	exports com.e1c.g5rt.appengine.core.commons.di;
	exports com.e1c.g5rt.appengine.core.commons.spi;
	requires transitive org.slf4j;
	requires transitive javax.inject;
}
