// Stand-in for the outside runtime API: the structure layouts of a metadata snapshot.
package com.e1c.g5rt.appengine.core.runtime.api;

import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.types.struct.IG5StructuralType;
import com.e1c.g5rt.types.struct.layout.IStructureLayout;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutExProvider;

public interface StructureLayoutExSource
{
	IStructureLayoutExProvider createLayoutExProvider(RtMetadataSnapshot snapshot);

	/**
	 * Null when the snapshot has no layout for the type.
	 */
	IStructureLayout getLayout(IG5StructuralType type, RtMetadataSnapshot snapshot);
}
