/**
 * Declares an empty module that exports no package.
 */
module com.e1c.g5rt.appengine.core.eventlog.espi
{
}
