module core.designtime.espi
{
	exports com.e1c.g5.runtime.core.designtime.espi;
	requires transitive com.e1c.g5rt.bytes;
}
