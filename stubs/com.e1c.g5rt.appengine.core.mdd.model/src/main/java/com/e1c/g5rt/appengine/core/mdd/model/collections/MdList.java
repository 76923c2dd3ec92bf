// Stand-in for the outside metadata model: an unmodifiable list held by a metadata object.
package com.e1c.g5rt.appengine.core.mdd.model.collections;

import java.util.Arrays;
import java.util.List;

public interface MdList<T> extends List<T> {

	@SafeVarargs
	static <T> MdList<T> of(T... elements) {
		return new ImmutableMdList<>(Arrays.asList(elements));
	}
}
