/**
 * Declares an empty module that exports no package.
 */
module com._1c.dmf.sqlframework
{
}
