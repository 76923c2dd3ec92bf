module com.e1c.g5rt.appengine.core.runtime.api
{
	exports com.e1c.g5rt.appengine.core.runtime.api;
	exports com.e1c.g5rt.appengine.core.runtime.api.spi;
	exports com.e1c.g5rt.appengine.core.runtime.api.transaction;
	requires transitive com.e1c.g5rt.types;
	requires transitive com.e1c.g5rt.appengine.core.mdd.common;
	requires transitive com.e1c.g5rt.appengine.core.rtmetadata.api;
	requires transitive com.e1c.g5rt.eventlog.clientapi;
	requires transitive com.e1c.g5rt.appengine.core.variant.shared;
	requires transitive com.e1c.g5rt.core;
	requires transitive com.e1c.g5rt.bytes;
	requires transitive com.e1c.g5rt.utils.common;
	requires transitive org.slf4j;
	requires transitive org.threeten.bp;
	requires transitive javax.inject;
}
