module treesql.model
{
}
