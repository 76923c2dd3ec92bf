// Stand-in for the outside metadata model: an unmodifiable list held by a metadata object.
package com.e1c.g5rt.appengine.core.mdd.model.collections;

import java.util.Arrays;
import java.util.List;

public interface MdList<T> extends List<T> {

	@SafeVarargs
	static <T> MdList<T> of(T... elements) {
		return new ImmutableMdList<>(Arrays.asList(elements));
	}

	static <T> MdList<T> copyOf(List<? extends T> elements) {
		if (elements instanceof ImmutableMdList) {
			@SuppressWarnings("unchecked")
			MdList<T> same = (MdList<T>) elements;
			return same;
		}
		return new ImmutableMdList<>(elements);
	}
}
