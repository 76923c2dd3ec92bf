// Stand-in for the outside metadata library: the key of one type holder (its class and name).
package com.e1c.g5rt.appengine.core.mdd.common.types;

import java.util.Objects;

public final class TypeKey {

	private final Class<?> typeClass;
	private final String name;

	public TypeKey(Class<?> typeClass, String name) {
		this.typeClass = Objects.requireNonNull(typeClass, "typeClass");
		this.name = Objects.requireNonNull(name, "name");
	}

	public Class<?> getTypeClass() {
		return typeClass;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof TypeKey)) {
			return false;
		}
		TypeKey other = (TypeKey) obj;
		return typeClass.equals(other.typeClass) && name.equals(other.name);
	}

	@Override
	public int hashCode() {
		return 31 * typeClass.hashCode() + name.hashCode();
	}

	@Override
	public String toString() {
		return typeClass.getName() + ":" + name;
	}
}
