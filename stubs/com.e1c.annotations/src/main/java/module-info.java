/**
 * Exports only the annotations package.
 */
module com.e1c.annotations
{
	exports com.e1c.annotations;
}
