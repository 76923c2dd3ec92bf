// Stand-in for the outside metadata library: the layout metadata of a structural type.
package com.e1c.g5rt.appengine.core.mdd.common.struct.md;

import com.e1c.g5rt.appengine.core.mdd.model.collections.MdList;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataPath;
import com.e1c.g5rt.types.struct.IG5StructuralType;
import com.e1c.g5rt.utils.common.LangAlias;

public interface IStructureLayoutExRtMetadata {

	IG5StructuralType type();

	MdList<String> annotations();

	MdList<? extends IFieldExRtMetadata> fieldsMd();

	MdList<IConstructorRtMetadata> ctorsMd();

	/** The path of the layout metadata of the type, keyed by the type's signature. */
	static RtMetadataPath<IStructureLayoutExRtMetadata> typedPath(IG5StructuralType type) {
		return RtMetadataPath.of(IStructureLayoutExRtMetadata.class, type.getSignature(LangAlias.DEFAULT));
	}
}
