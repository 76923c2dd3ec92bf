// Stand-in for the outside metadata library: the metadata of one constructor of a structure layout.
package com.e1c.g5rt.appengine.core.mdd.common.struct.md;

import com.e1c.g5rt.appengine.core.mdd.model.collections.MdList;

public interface IConstructorRtMetadata {

	MdList<IConstructorArgRtMetadata> args();

	MdList<String> annotations();
}
