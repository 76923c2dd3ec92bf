/*
 * Checks that the facet dispatcher turns each kind of facet metadata into the matching facet.
 * Small local records implement the metadata interfaces. facet() passes them, together with the
 * shared snapshot, to the TestGraph dispatcher, and each result is compared by equality with a
 * facet built directly. Restrict facets resolve their value metadata through the graph's value
 * resolver, so the structure type they reference must be registered first.
 */
package com.e1c.g5rt.appengine.core.runtime.internal.facets;

import static org.junit.jupiter.api.Assertions.*;
import com.e1c.g5rt.appengine.core.mdd.common.facets.*;
import com.e1c.g5rt.appengine.core.mdd.common.value.*;
import com.e1c.g5rt.appengine.core.runtime.internal.struct.TestGraph;
import com.e1c.g5rt.types.facets.*;
import com.e1c.g5rt.types.struct.G5StructuralType;
import java.math.BigDecimal;
import java.util.Map;
import org.junit.jupiter.api.Test;

class FacetsTest {
	record Str(int maxLength, boolean lengthControl) implements IStringValueFacetRtMetadata {}
	record Num(int integerPartLength, int fractionalPartLength, BigDecimal maxValue, BigDecimal minValue,
		boolean limitValuesControl, boolean precisionControl) implements INumberValueFacetRtMetadata {}
	record Day(DateValueFacet.Precision precision, boolean precisionControl) implements IDateFacetRtMetadata {}
	record Time(DateTimeValueFacet.Precision precision, boolean precisionControl) implements IDateTimeFacetRtMetadata {}

	TestGraph graph = new TestGraph();

	/**
	 * Uses the graph's dispatcher and its fixed snapshot, so restrict values resolve against the
	 * layouts put into that graph.
	 */
	IValueFacet<?> facet(IValueFacetRtMetadata md) {
		return graph.facets.get().createFacet(md, graph.snap);
	}

	@Test
	void facetsCarryTheirMetadataSettings() {
		assertEquals(new StringValueFacet(10, true), facet(new Str(10, true)));
		var ten = BigDecimal.TEN;
		assertEquals(new NumberValueFacet(5, 2, ten, null, true, false), facet(new Num(5, 2, ten, null, true, false)));
		var month = DateValueFacet.Precision.MONTH;
		assertEquals(new DateValueFacet(month, true), facet(new Day(month, true)));
		var second = DateTimeValueFacet.Precision.SECOND;
		assertEquals(new DateTimeValueFacet(second, false), facet(new Time(second, false)));
	}

	@Test
	void restrictFacetsEvaluateValueInSnapshot() {
		var point = G5StructuralType.named("Point");
		// Registers a layout for Point with one field x, so structure metadata of type Point can
		// be resolved to a value.
		graph.plain(point, new TestGraph.Fld("x", null));
		var structure = new StructureValueRtMetadata(point, Map.of("x", TestGraph.sc(4)));
		// The cast lambda implements the single metadata method by returning the structure. The
		// expected facet wraps a separately resolved value, so equality relies on the two resolved
		// structures comparing equal.
		assertEquals(new RestrictValueFacet(graph.value(structure)), facet((IRestrictValueFacetRtMetadata) () -> structure));
		assertEquals(new RestrictDefaultValueFacet(graph.value(structure)),
			facet((IRestrictDefaultValueFacetRtMetadata) () -> structure));
	}

	@Test
	void metadataNoResolverSupportsIsRefused() {
		// This anonymous metadata matches none of the registered resolvers, and the error message
		// embeds its toString.
		IValueFacetRtMetadata unknown = new IValueFacetRtMetadata() {};
		var e = assertThrows(IllegalArgumentException.class, () -> facet(unknown));
		assertEquals("Wrong facet md " + unknown, e.getMessage());
	}
}
