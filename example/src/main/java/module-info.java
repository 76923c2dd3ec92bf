/**
 * The example server module. Its name is the one the runtime module exports its internal packages
 * to, so it can build the object graph from the committed factories.
 */
module application.runtime.server
{
	requires com.e1c.g5rt.appengine.core.runtime;
	requires com.e1c.g5rt.appengine.core.runtime.api;
	requires com.e1c.g5rt.appengine.core.runtime.espi;
	requires com.e1c.g5rt.appengine.core.context.rapi;
	requires com.e1c.g5rt.appengine.core.debug.espi;
	requires com.e1c.g5rt.appengine.core.cache.espi;
	requires com.e1c.g5rt.appengine.ans.espi;
	requires com.e1c.g5rt.appengine.core.permissions.espi;
	requires com.e1c.g5rt.appengine.core.datalayer.runtime;
	requires treesql.execution;
	requires g5rt.core.prjsource.common.espi;
	requires streamsupport_all;
	requires dagger;
}
