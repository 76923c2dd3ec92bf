module com.e1c.g5rt.serialization
{
	exports com.e1c.g5rt.serialization;
}
