// Stand-in for the outside metadata library: the metadata of one constructor argument (a field by index).
package com.e1c.g5rt.appengine.core.mdd.common.struct.md;

public interface IConstructorArgRtMetadata {

	int fieldIndex();

	boolean useFieldInitAsDefaultValue();
}
