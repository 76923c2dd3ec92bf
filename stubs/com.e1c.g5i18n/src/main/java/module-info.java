/**
 * Exports only the i18n package.
 */
module com.e1c.g5i18n
{
	exports com.e1c.g5.i18n;
}
