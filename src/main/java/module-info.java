/**
 * Declares the runtime module. Three packages are exported to every reader, while nine internal
 * packages are exported only to application.runtime.server, so other modules cannot compile
 * against those implementations. The main runtime package is also opened to com.e1c.g5i18n for
 * reflection at run time. The requires list covers Dagger and javax.inject for injection,
 * threetenbp and streamsupport backports, and the application engine's API, SPI, metadata and data
 * layer modules.
 */
module com.e1c.g5rt.appengine.core.runtime
{
	exports com.e1c.g5rt.appengine.core.runtime;
	exports com.e1c.g5rt.appengine.core.runtime.component;
	exports com.e1c.g5rt.appengine.core.runtime.spi;

	// Qualified export: only application.runtime.server may read this package. Dropping the to
	// clause would make it readable by every module.
	exports com.e1c.g5rt.appengine.core.runtime.internal
		to application.runtime.server;
	exports com.e1c.g5rt.appengine.core.runtime.internal.eventlog
		to application.runtime.server;
	exports com.e1c.g5rt.appengine.core.runtime.internal.infobase
		to application.runtime.server;
	exports com.e1c.g5rt.appengine.core.runtime.internal.transaction
		to application.runtime.server;
	exports com.e1c.g5rt.appengine.core.runtime.internal.value
		to application.runtime.server;
	exports com.e1c.g5rt.appengine.core.runtime.internal.value.parts
		to application.runtime.server;
	exports com.e1c.g5rt.appengine.core.runtime.internal.facets
		to application.runtime.server;
	exports com.e1c.g5rt.appengine.core.runtime.internal.facets.parts
		to application.runtime.server;
	exports com.e1c.g5rt.appengine.core.runtime.internal.struct
		to application.runtime.server;

	// opens grants reflective access, including to non-public members, and here only the i18n
	// module gets it; an export alone would not allow that.
	opens com.e1c.g5rt.appengine.core.runtime
		to com.e1c.g5i18n;

	requires com.google.common;

	requires dagger;
	requires java.compiler;
	requires javax.inject;

	requires org.slf4j;
	requires org.threeten.bp;
	requires streamsupport_all;

	requires com.e1c.annotations;
	requires com.e1c.g5i18n;

	requires core.designtime.espi;

	requires com._1c.dmf.sqlframework;
	requires datalayer;
	requires datalayer.typemirrors.g5;
	requires datalayer.views;
	requires treesql.execution;
	requires treesql.lang;

	requires com.e1c.g5rt.appengine.core.cache.espi;
	requires com.e1c.g5rt.appengine.core.commons;
	requires com.e1c.g5rt.appengine.core.context.rapi;
	requires com.e1c.g5rt.appengine.core.datalayer.runtime;
	requires com.e1c.g5rt.appengine.core.debug.espi;
	requires com.e1c.g5rt.appengine.core.eventlog.espi;
	requires com.e1c.g5rt.appengine.core.mdd.common;
	requires com.e1c.g5rt.appengine.core.rtmetadata.api;
	requires com.e1c.g5rt.appengine.core.mdd.model;
	requires com.e1c.g5rt.appengine.core.runtime.api;
	requires com.e1c.g5rt.appengine.core.runtime.espi;
	requires com.e1c.g5rt.appengine.core.variant.shared;
	requires com.e1c.g5rt.bytes;
	requires com.e1c.g5rt.core;
	requires com.e1c.g5rt.eventlog.clientapi;
	requires com.e1c.g5rt.exceptions;
	requires com.e1c.g5rt.serialization;
	requires com.e1c.g5rt.types;
	requires com.e1c.g5rt.utils.common;
	requires g5rt.core.prjsource.common.espi;
	requires datalayer.typemirrors;
	requires datalayer.mapping;
	requires com.e1c.g5rt.appengine.core.datalayer.common;
	requires com.e1c.g5rt.appengine.ans.espi;
	requires com.e1c.g5rt.appengine.core.permissions.espi;
	requires com.e1c.g5rt.appengine.core.runtime.rapi;
	requires treesql.model;
	requires com.e1c.g5rt.datalayer.database;
}
