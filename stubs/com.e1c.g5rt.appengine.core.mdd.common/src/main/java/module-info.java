module com.e1c.g5rt.appengine.core.mdd.common
{
	exports com.e1c.g5rt.appengine.core.mdd.common.facets;
	exports com.e1c.g5rt.appengine.core.mdd.common.localization;
	exports com.e1c.g5rt.appengine.core.mdd.common.prjdescr;
	exports com.e1c.g5rt.appengine.core.mdd.common.struct.md;
	exports com.e1c.g5rt.appengine.core.mdd.common.struct.storable;
	exports com.e1c.g5rt.appengine.core.mdd.common.struct.storable.md;
	exports com.e1c.g5rt.appengine.core.mdd.common.subsystems;
	exports com.e1c.g5rt.appengine.core.mdd.common.types;
	exports com.e1c.g5rt.appengine.core.mdd.common.types.providers;
	exports com.e1c.g5rt.appengine.core.mdd.common.value;
	requires transitive com.e1c.g5rt.types;
	requires transitive com.e1c.g5rt.appengine.core.mdd.model;
	requires transitive com.e1c.g5rt.appengine.core.rtmetadata.api;
	requires transitive com.e1c.g5rt.utils.common;
	requires transitive streamsupport;
}
