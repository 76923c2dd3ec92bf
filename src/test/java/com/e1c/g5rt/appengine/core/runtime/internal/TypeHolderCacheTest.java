/*
 * Checks the type holder cache built over a supplier of providers. The supplier is called lazily
 * on the first resolve and once across repeated lookups. The provider whose getTypeClass equals
 * the key's class makes the holder, and holders are cached per key. An unknown class throws
 * IllegalStateException carrying the class name and leaves no cache entry, so a provider added
 * afterwards is found on retry.
 */
package com.e1c.g5rt.appengine.core.runtime.internal;

import static org.junit.jupiter.api.Assertions.*;
import com.e1c.g5rt.appengine.core.mdd.common.types.TypeKey;
import com.e1c.g5rt.appengine.core.runtime.ValueResolver;
import com.e1c.g5rt.appengine.core.runtime.api.spi.TypeHolderProvider;
import com.e1c.g5rt.types.G5Type;
import com.e1c.g5rt.types.vals.IG5TypeHolder;
import java.util.*;
import org.junit.jupiter.api.Test;

class TypeHolderCacheTest {
	/**
	 * The record component doubles as the interface accessor. Each createHolder call makes a new
	 * holder named by the class's simple name, so identical results prove caching.
	 */
	record For(Class<?> getTypeClass) implements TypeHolderProvider<IG5TypeHolder> {
		public IG5TypeHolder createHolder(TypeKey key) {
			return () -> G5Type.named(getTypeClass.getSimpleName());
		}
	}

	/**
	 * The second test adds a provider to this set after a failed lookup and expects the next
	 * lookup to use it.
	 */
	Set<TypeHolderProvider<?>> providers = new LinkedHashSet<>(List.of(new For(Number.class), new For(Integer.class)));
	/**
	 * Counts supplier calls, and the first test expects 0 before any resolve and 1 after three.
	 */
	int[] fetched = {0};
	ValueResolver cache = TypeHolderCacheFactory.create(() -> {
		fetched[0]++;
		return providers;
	}).get();

	@Test
	void holderMadeOncePerKeyByProviderOfItsClass() {
		assertEquals(0, fetched[0]);
		// The Integer provider is chosen over Number, so the class must match exactly, and the
		// holder is named "Integer".
		IG5TypeHolder first = cache.resolve(new TypeKey(Integer.class, "n"));
		assertEquals(G5Type.named("Integer"), first.getG5Type());
		assertSame(first, cache.resolve(new TypeKey(Integer.class, "n")));
		// The same class with name "m" is a different key, so a new holder is made.
		assertNotSame(first, cache.resolve(new TypeKey(Integer.class, "m")));
		assertEquals(1, fetched[0]);
	}

	@Test
	void unknownClassThrowsAndCachesNothing() {
		var key = new TypeKey(String.class, "s");
		var e = assertThrows(IllegalStateException.class, () -> cache.resolve(key));
		assertEquals("java.lang.String", e.getMessage());
		providers.add(new For(String.class));
		assertEquals(G5Type.named("String"), cache.<IG5TypeHolder>resolve(key).getG5Type());
	}
}
