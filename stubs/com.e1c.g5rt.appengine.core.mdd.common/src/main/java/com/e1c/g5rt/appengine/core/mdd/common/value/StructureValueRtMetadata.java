// Stand-in for the outside metadata library: the metadata of a structure value, field by field.
package com.e1c.g5rt.appengine.core.mdd.common.value;

import com.e1c.g5rt.types.struct.IG5StructuralType;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class StructureValueRtMetadata implements ValueRtMetadata {

	private final IG5StructuralType type;
	private final Map<String, ValueRtMetadata> fields;

	/** The fields keep the iteration order of the given map. */
	public StructureValueRtMetadata(IG5StructuralType type, Map<String, ? extends ValueRtMetadata> fields) {
		this.type = Objects.requireNonNull(type, "type");
		Map<String, ValueRtMetadata> copy = new LinkedHashMap<>();
		fields.forEach((name, value) -> copy.put(Objects.requireNonNull(name, "name"),
			Objects.requireNonNull(value, name)));
		this.fields = Collections.unmodifiableMap(copy);
	}

	@Override
	public IG5StructuralType type() {
		return type;
	}

	public Map<String, ValueRtMetadata> fields() {
		return fields;
	}

	@Override
	public String toString() {
		return "Structure[" + type + ": " + fields + "]";
	}
}
