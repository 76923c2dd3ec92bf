module com.e1c.g5rt.exceptions
{
	exports com.e1c.g5rt.exceptions.model;
}
