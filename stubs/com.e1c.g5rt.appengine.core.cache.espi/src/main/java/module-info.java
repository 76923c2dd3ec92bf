/**
 * Exports only the cache API package.
 */
module com.e1c.g5rt.appengine.core.cache.espi
{
	exports com.e1c.g5rt.appengine.core.cache.espi;
}
