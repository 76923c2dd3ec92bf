module treesql.execution
{
	exports com.e1c.g5.treesql.execution;
}
