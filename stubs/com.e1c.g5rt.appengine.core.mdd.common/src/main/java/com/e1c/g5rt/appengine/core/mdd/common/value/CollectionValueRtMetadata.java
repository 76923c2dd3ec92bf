// Stand-in for the outside metadata library: the metadata of a collection value (array or set).
package com.e1c.g5rt.appengine.core.mdd.common.value;

import com.e1c.g5rt.types.IG5Type;

import java.util.List;
import java.util.Objects;

public final class CollectionValueRtMetadata implements ValueRtMetadata {

	private final IG5Type type;
	private final List<ValueRtMetadata> elements;

	public CollectionValueRtMetadata(IG5Type type, List<? extends ValueRtMetadata> elements) {
		this.type = Objects.requireNonNull(type, "type");
		this.elements = List.copyOf(elements);
	}

	@Override
	public IG5Type type() {
		return type;
	}

	public List<ValueRtMetadata> elements() {
		return elements;
	}

	@Override
	public String toString() {
		return "Collection[" + type + ": " + elements + "]";
	}
}
