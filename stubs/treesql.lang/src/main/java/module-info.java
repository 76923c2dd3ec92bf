module treesql.lang
{
}
