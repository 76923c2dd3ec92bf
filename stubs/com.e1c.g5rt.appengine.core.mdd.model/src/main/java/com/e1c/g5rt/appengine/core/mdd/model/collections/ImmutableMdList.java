// Stand-in for the outside metadata model: the unmodifiable array-backed MdList.
package com.e1c.g5rt.appengine.core.mdd.model.collections;

import java.util.AbstractList;
import java.util.Collection;
import java.util.RandomAccess;

final class ImmutableMdList<T> extends AbstractList<T> implements MdList<T>, RandomAccess {

	private final Object[] elements;

	ImmutableMdList(Collection<? extends T> source) {
		this.elements = source.toArray();
	}

	@Override
	@SuppressWarnings("unchecked")
	public T get(int index) {
		return (T) elements[index];
	}

	@Override
	public int size() {
		return elements.length;
	}
}
