// Stand-in for the outside metadata library: the metadata of a plain (scalar) value stored as is.
package com.e1c.g5rt.appengine.core.mdd.common.value;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.types.IG5Type;

import java.util.Objects;

public final class ScalarValueRtMetadata implements ValueRtMetadata {

	private final IG5Type type;
	private final Object value;

	public ScalarValueRtMetadata(IG5Type type, @Nullable Object value) {
		this.type = Objects.requireNonNull(type, "type");
		this.value = value;
	}

	@Override
	public IG5Type type() {
		return type;
	}

	@Nullable
	public Object value() {
		return value;
	}

	@Override
	public String toString() {
		return "Scalar[" + type + ": " + value + "]";
	}
}
