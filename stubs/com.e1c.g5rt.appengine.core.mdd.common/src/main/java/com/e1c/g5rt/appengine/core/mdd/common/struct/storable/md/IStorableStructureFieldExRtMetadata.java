// Stand-in for the outside metadata library: the metadata of one field of a storable structure, with its id.
package com.e1c.g5rt.appengine.core.mdd.common.struct.storable.md;

import com.e1c.g5rt.appengine.core.mdd.common.struct.md.IFieldExRtMetadata;

public interface IStorableStructureFieldExRtMetadata extends IFieldExRtMetadata {

	String id();
}
