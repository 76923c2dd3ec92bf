// Stand-in for the outside type system: read access to an array value.
package com.e1c.g5rt.types.collections.iface;

import com.e1c.g5rt.types.vals.IG5TypeHolder;

public interface IG5ReadableArray<T>
	extends IG5TypeHolder, Iterable<T>
{
}
