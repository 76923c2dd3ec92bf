// Stand-in for the outside metadata library: the metadata of a map value, as a list of entries.
package com.e1c.g5rt.appengine.core.mdd.common.value;

import com.e1c.g5rt.types.IG5Type;

import java.util.List;
import java.util.Objects;

public final class MapValueRtMetadata implements ValueRtMetadata {

	private final IG5Type type;
	private final List<Entry> entries;

	public MapValueRtMetadata(IG5Type type, List<Entry> entries) {
		this.type = Objects.requireNonNull(type, "type");
		this.entries = List.copyOf(entries);
	}

	@Override
	public IG5Type type() {
		return type;
	}

	public List<Entry> entries() {
		return entries;
	}

	@Override
	public String toString() {
		return "Map[" + type + ": " + entries + "]";
	}

	public static final class Entry {

		private final ValueRtMetadata key;
		private final ValueRtMetadata value;

		public Entry(ValueRtMetadata key, ValueRtMetadata value) {
			this.key = Objects.requireNonNull(key, "key");
			this.value = Objects.requireNonNull(value, "value");
		}

		public ValueRtMetadata key() {
			return key;
		}

		public ValueRtMetadata value() {
			return value;
		}

		@Override
		public String toString() {
			return key + "=" + value;
		}
	}
}
