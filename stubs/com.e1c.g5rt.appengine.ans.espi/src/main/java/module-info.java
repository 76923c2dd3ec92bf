/**
 * Exports only the notification API package.
 */
module com.e1c.g5rt.appengine.ans.espi
{
	exports com.e1c.g5rt.appengine.ans.espi;
}
