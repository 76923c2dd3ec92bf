// Stand-in for the outside type system: read access to a map value (iterates over its entries).
package com.e1c.g5rt.types.collections.iface;

import java.util.Map;

import com.e1c.g5rt.types.vals.IG5TypeHolder;

public interface IG5ReadableMap<K, V>
	extends IG5TypeHolder, Iterable<Map.Entry<K, V>>
{
}
