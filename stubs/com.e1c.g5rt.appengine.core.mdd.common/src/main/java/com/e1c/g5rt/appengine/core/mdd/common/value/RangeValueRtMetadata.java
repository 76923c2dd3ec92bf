// Stand-in for the outside metadata library: the plain metadata of a range value.
package com.e1c.g5rt.appengine.core.mdd.common.value;

import com.e1c.g5rt.types.IG5Type;

import java.util.Objects;

public final class RangeValueRtMetadata implements IRangeValueRtMetadata {

	private final IG5Type type;
	private final ValueRtMetadata from;
	private final ValueRtMetadata to;

	public RangeValueRtMetadata(IG5Type type, ValueRtMetadata from, ValueRtMetadata to) {
		this.type = Objects.requireNonNull(type, "type");
		this.from = Objects.requireNonNull(from, "from");
		this.to = Objects.requireNonNull(to, "to");
	}

	@Override
	public IG5Type type() {
		return type;
	}

	@Override
	public ValueRtMetadata from() {
		return from;
	}

	@Override
	public ValueRtMetadata to() {
		return to;
	}

	@Override
	public String toString() {
		return "Range[" + type + ": " + from + " .. " + to + "]";
	}
}
