// Stand-in for the outside metadata library: the layout metadata of a storable structural type.
package com.e1c.g5rt.appengine.core.mdd.common.struct.storable.md;

import com.e1c.g5rt.appengine.core.mdd.common.struct.md.IStructureLayoutExRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.common.struct.storable.StorableStructuralType;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdList;

public interface IStorableStructureLayoutExRtMetadata extends IStructureLayoutExRtMetadata {

	@Override
	StorableStructuralType type();

	/** The layout annotations, the same as {@link #annotations()}. */
	default MdList<String> getAnnotations() {
		return annotations();
	}

	@Override
	MdList<IStorableStructureFieldExRtMetadata> fieldsMd();
}
