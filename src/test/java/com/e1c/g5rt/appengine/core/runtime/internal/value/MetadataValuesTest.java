/*
 * Checks how graph.value turns value metadata into runtime values: structures filled from a
 * layout, collections and maps whose runtime class follows their generic base, ranges with open
 * bounds, and a refused base. Each test builds metadata, renders the result with text and compares
 * the string. The Point layout comes from graph.plain, which is called before that structure's
 * value is asked for.
 */
package com.e1c.g5rt.appengine.core.runtime.internal.value;

import static com.e1c.g5rt.appengine.core.runtime.internal.struct.TestGraph.sc;
import static org.junit.jupiter.api.Assertions.*;
import com.e1c.g5rt.appengine.core.mdd.common.value.*;
import com.e1c.g5rt.appengine.core.mdd.common.value.MapValueRtMetadata.Entry;
import com.e1c.g5rt.appengine.core.runtime.internal.struct.TestGraph;
import com.e1c.g5rt.types.*;
import com.e1c.g5rt.types.base.*;
import com.e1c.g5rt.types.collections.*;
import com.e1c.g5rt.types.struct.G5StructuralType;
import java.util.*;
import org.junit.jupiter.api.Test;

class MetadataValuesTest {
	static G5Type N = G5Type.named("N");
	TestGraph graph = new TestGraph();

	/**
	 * The simple class name is put in front of toString, so one assertion checks both the chosen
	 * runtime class and the content; for example, an array of 3, 1, 3 gives "G5Array[3, 1, 3]".
	 */
	String text(ValueRtMetadata md) {
		Object value = graph.value(md);
		return value.getClass().getSimpleName() + value;
	}

	/**
	 * The generic base takes N as its one type argument, and the elements keep the order they are
	 * given in.
	 */
	static CollectionValueRtMetadata coll(IG5Type base, ValueRtMetadata... elements) {
		return new CollectionValueRtMetadata(G5GenType.of(base, N), List.of(elements));
	}

	@Test
	void arrayOfStructuresOnLayoutsFromMetadata() {
		var point = G5StructuralType.named("Point");
		graph.plain(point, new TestGraph.Fld("x", null), new TestGraph.Fld("y", sc(7)));
		var structure = new StructureValueRtMetadata(point, Map.of("x", sc(1)));
		// The metadata sets only x to 1, so y falls back to the 7 that its field initializer
		// gives, while x has no initializer.
		assertEquals("G5Array[Point{x=1, y=7}]", text(coll(ArrayG5Type.INSTANCE, structure)));
	}

	@Test
	void collectionsFollowTheirGenericBase() {
		var ints = new ValueRtMetadata[] {sc(3), sc(1), sc(3)};
		assertEquals("G5Array[3, 1, 3]", text(coll(ArrayG5Type.INSTANCE, ints)));
		assertEquals("G5ReadableArray[3, 1, 3]", text(coll(ReadableArrayG5Type.INSTANCE, ints)));
		// The set kinds drop the second 3 and keep first-seen order, giving [3, 1].
		assertEquals("G5Set[3, 1]", text(coll(SetG5Type.INSTANCE, ints)));
		assertEquals("G5ReadableSet[3, 1]", text(coll(ReadableSetG5Type.INSTANCE, ints)));
		var entries = List.of(new Entry(sc("k"), sc(1)), new Entry(sc("j"), sc(2)), new Entry(sc("k"), sc(3)));
		// The key k appears twice: the later value 3 wins, but k keeps its first position ahead of
		// j.
		assertEquals("G5Map{k=3, j=2}", text(new MapValueRtMetadata(G5GenType.of(MapG5Type.INSTANCE, N, N), entries)));
		assertEquals("G5ReadableMap{k=3, j=2}",
			text(new MapValueRtMetadata(G5GenType.of(ReadableMapG5Type.INSTANCE, N, N), entries)));
	}

	@Test
	void rangeClosedByTypeAndUndefinedBoundOpen() {
		// An undefined bound prints as empty, so it reads as an open end of the range.
		var undefined = sc(UndefinedG5Type.VALUE_INSTANCE);
		assertEquals("ClosedRange[1, ]",
			text(new RangeValueRtMetadata(G5GenType.of(ClosedRangeG5Type.INSTANCE, N), sc(1), undefined)));
		assertEquals("Range[, 2]", text(new RangeValueRtMetadata(G5GenType.of(RangeG5Type.INSTANCE, N), undefined, sc(2))));
	}

	@Test
	void definitionNoPartAcceptsIsRefused() {
		// The List base with no elements is a type that no part of the value code accepts.
		var list = coll(G5Type.named("List"));
		var e = assertThrows(IllegalArgumentException.class, () -> graph.value(list));
		// The message is "Wrong md " followed by the metadata's own toString.
		assertEquals("Wrong md " + list, e.getMessage());
	}
}
