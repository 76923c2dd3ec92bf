module streamsupport_all
{
	requires transitive streamsupport;
}
