// Stand-in for the outside type system module: value types, collections, facets, structures and layouts.
module com.e1c.g5rt.types
{
	exports com.e1c.g5rt.types;
	exports com.e1c.g5rt.types.base;
	exports com.e1c.g5rt.types.collections;
	exports com.e1c.g5rt.types.collections.iface;
	exports com.e1c.g5rt.types.collections.impl;
	exports com.e1c.g5rt.types.facets;
	exports com.e1c.g5rt.types.serv;
	exports com.e1c.g5rt.types.struct;
	exports com.e1c.g5rt.types.struct.layout;
	exports com.e1c.g5rt.types.vals;
	requires transitive com.e1c.g5rt.utils.common;
	requires transitive com.e1c.annotations;
	requires transitive streamsupport;
}
