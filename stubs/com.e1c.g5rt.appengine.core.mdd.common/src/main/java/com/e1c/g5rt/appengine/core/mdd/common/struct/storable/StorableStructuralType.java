// Stand-in for the outside metadata library: a structural type whose structures are stored.
package com.e1c.g5rt.appengine.core.mdd.common.struct.storable;

import com.e1c.g5rt.types.struct.G5StructuralType;

public class StorableStructuralType extends G5StructuralType {

	protected StorableStructuralType(String name) {
		super(name);
	}

	public static StorableStructuralType named(String name) {
		return new StorableStructuralType(name);
	}
}
