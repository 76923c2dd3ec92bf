// Stand-in for the outside type system: a type of values.
package com.e1c.g5rt.types;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.utils.common.LangAlias;

public interface IG5Type
{
	/**
	 * Returns this type seen as the given generic base, or null when this type neither is nor
	 * derives from that base.
	 */
	@Nullable
	IG5Type getGenericBase(IG5Type base);

	String getSignature(LangAlias alias);
}
