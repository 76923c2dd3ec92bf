// Stand-in for the outside runtime API: creates the type holders of one type class.
package com.e1c.g5rt.appengine.core.runtime.api.spi;

import com.e1c.g5rt.appengine.core.mdd.common.types.TypeKey;
import com.e1c.g5rt.types.vals.IG5TypeHolder;

public interface TypeHolderProvider<T extends IG5TypeHolder>
{
	Class<?> getTypeClass();

	T createHolder(TypeKey key);
}
