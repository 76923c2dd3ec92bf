// Stand-in for the outside runtime API: gives the runtime support of a structural type.
package com.e1c.g5rt.appengine.core.runtime.api;

import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.types.struct.IG5StructuralType;
import com.e1c.g5rt.types.struct.layout.IStructuralTypeRuntimeSupport;

public interface RuntimeSupportProvider
{
	IStructuralTypeRuntimeSupport getRuntimeSupport(IG5StructuralType type, RtMetadataSnapshot snapshot);

	/**
	 * Returns null for a type it does not support.
	 */
	@FunctionalInterface
	interface StructuralTypeSupportFactory
	{
		IStructuralTypeRuntimeSupport createRuntimeSupport(IG5StructuralType type, RtMetadataSnapshot snapshot);
	}
}
