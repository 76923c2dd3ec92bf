/*
 * Tests how structure layouts are resolved from runtime metadata. The constructor registers the
 * same three fields and one constructor under a plain type P and a storable type S in a TestGraph.
 * Tests resolve layouts directly and through four provider wrappers. They then check init values,
 * facets, constructor argument mapping, the chosen runtime support, storable field ids and
 * annotations, and how often init values are evaluated.
 */
package com.e1c.g5rt.appengine.core.runtime.internal.struct;

import static org.junit.jupiter.api.Assertions.*;
import com.e1c.g5rt.appengine.core.datalayer.runtime.InMemoryDataMigrationManager;
import com.e1c.g5rt.appengine.core.mdd.common.facets.IRestrictValueFacetRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.common.struct.md.*;
import com.e1c.g5rt.appengine.core.mdd.common.struct.storable.*;
import com.e1c.g5rt.appengine.core.mdd.common.struct.storable.md.*;
import com.e1c.g5rt.appengine.core.mdd.common.value.*;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdList;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.appengine.core.runtime.api.*;
import com.e1c.g5rt.appengine.core.runtime.component.*;
import com.e1c.g5rt.appengine.core.runtime.internal.*;
import com.e1c.g5rt.appengine.core.runtime.internal.infobase.DefaultRequestRegistryFactory;
import com.e1c.g5rt.appengine.core.variant.shared.application.G5ApplicationId;
import com.e1c.g5rt.types.*;
import com.e1c.g5rt.types.collections.ArrayG5Type;
import com.e1c.g5rt.types.facets.RestrictValueFacet;
import com.e1c.g5rt.types.struct.*;
import com.e1c.g5rt.types.struct.layout.*;
import java.util.*;
import java.util.function.Function;
import org.junit.jupiter.api.Test;

class StructureLayoutsTest {
	/**
	 * Storable layout metadata: the storable type plus type-level annotations, field metadata and
	 * constructors.
	 */
	record Stor(StorableStructuralType type, MdList<String> annotations,
		MdList<IStorableStructureFieldExRtMetadata> fieldsMd, MdList<IConstructorRtMetadata> ctorsMd)
		implements IStorableStructureLayoutExRtMetadata {}
	record Ctor(MdList<IConstructorArgRtMetadata> args, MdList<String> annotations) implements IConstructorRtMetadata {}
	record Arg(int fieldIndex, boolean useFieldInitAsDefaultValue) implements IConstructorArgRtMetadata {}

	/**
	 * A type that carries its own layout; the providers are expected to return this exact instance
	 * even though metadata is also registered for it.
	 */
	static class Own extends G5StructuralType implements IG5StructuralType.SelfLayout {
		IStructureLayoutEx layout = StructureLayoutEx.builder(this, new IStructuralTypeRuntimeSupport() {}).build();
		Own() { super("Own"); }
		public IStructureLayoutEx getLayout() { return layout; }
	}

	TestGraph graph = new TestGraph();
	G5StructuralType plain = G5StructuralType.named("P");
	StorableStructuralType stored = StorableStructuralType.named("S");

	StructureLayoutsTest() {
		// An array of P holding one scalar element 1, so its resolved value prints as "[1]".
		var array = new CollectionValueRtMetadata(G5GenType.of(ArrayG5Type.INSTANCE, plain), List.of(TestGraph.sc(1)));
		// Field 0 has no init value, field 1 has init 5 and a restrict facet whose value is "r",
		// and field 2 is initialised with the array.
		MdList<IStorableStructureFieldExRtMetadata> fields = MdList.of(new TestGraph.Fld("none", null),
			new TestGraph.Fld("scalar", TestGraph.sc(5), (IRestrictValueFacetRtMetadata) () -> TestGraph.sc("r")),
			new TestGraph.Fld("list", array));
		// The constructor's arguments point at field indexes 2 and then 0, and only the first uses
		// the field's init as its default.
		MdList<IConstructorRtMetadata> ctors = MdList.of(new Ctor(MdList.of(new Arg(2, true), new Arg(0, false)), MdList.of()));
		graph.put(new TestGraph.Plain(plain, MdList.of(), fields, ctors));
		graph.put(new Stor(stored, MdList.of("@S"), fields, ctors));
	}

	@Test
	void appRuntimeProvidersAnswerForRequestSnapshot() {
		var store = new InMemoryApplicationPropertyStore();
		// The session's snapshot name "s1" equals the TestGraph snapshot, so the metadata put
		// under graph.snap is found through the session's snapshot.
		store.setProperties(Map.of("applicationMetadataSnapshot", "s1", "applicationMappingSnapshot", ""));
		AppRuntime session = DefaultRequestRegistryFactory.newInstance(ApplicationUpdateServiceFactory.newInstance(
			G5ApplicationId.of("a"), store, new InMemoryDataMigrationManager()), (p, a, r) -> null)
			.createSession(new TestRequestContext("r1"), null, G5RequestType.HTTP);
		var own = new Own();
		graph.plain(own, new TestGraph.Fld("x", null));
		var ex = StructureLayoutExProviderFactory.create(graph.layouts::get,
			MetadataSnapshotFactory.create(AppRuntimeFactory.create(new AppRuntimeModule(session))));
		// All four lookups wrap the same provider, so each must answer the same way.
		List<Function<IG5StructuralType, IStructureLayout>> all = List.of(ex.get()::findLayout,
			StructureLayoutProviderFactory.create(ex).get()::findLayout,
			StructureLayoutStorableFactory.create(ex).get()::findLayout, LayoutLookupFactory.create(ex).get()::findLayout);
		for (var find : all) {
			assertEquals(List.of("list"), find.apply(plain).getFields().get(2).getNames());
			assertSame(own.layout, find.apply(own));
			// A type with no registered metadata yields null rather than an error.
			assertNull(find.apply(G5StructuralType.named("Other")));
		}
	}

	@Test
	void plainAndStorableLayoutsFromMetadata() {
		var second = new IStructuralTypeRuntimeSupport() {};
		// Both factories match the storable type. The assertion below expects the first one added
		// to win; the LinkedHashSet keeps that insertion order.
		graph.supports.add((t, s) -> t == stored ? second : null);
		graph.supports.add((t, s) -> t == stored ? new IStructuralTypeRuntimeSupport() {} : null);
		IStructureLayoutEx layout = null;
		for (IG5StructuralType type : List.of(plain, stored)) {
			// For P no factory matches, so the default structural runtime support is expected.
			layout = graph.layouts.get().resolveLayout(type, graph.snap);
			var f = layout.getFields();
			assertNull(f.get(0).initValue());
			assertEquals(List.of(5, "[1]"), List.of(f.get(1).initValue(), f.get(2).initValue().toString()));
			// The collection init value is a fresh object on each call, so callers cannot share
			// and mutate one instance.
			assertNotSame(f.get(2).initValue(), f.get(2).initValue());
			assertEquals(List.of(new RestrictValueFacet("r")), f.get(1).getPrimaryFacets());
			var args = layout.getConstructors().get(0).getArgs();
			// Argument fields follow the constructor's field indexes, 2 then 0.
			assertEquals(List.of(f.get(2), f.get(0)), List.of(args.get(0).getField(), args.get(1).getField()));
			assertSame(type == stored ? second : G5Structure.DefaultStructuralTypeRuntimeSupport.INSTANCE,
				layout.getRuntimeSupport());
		}
		// The loop ends with the storable type, so the last layout is a storable one.
		var st = (StorableStructureLayout) layout;
		// The field id "id-none" and annotation "@none" come from the Fld shortcut constructor,
		// and "@S" from the type-level annotations.
		assertEquals(List.of("id-none", "@none", "@S"),
			List.of(st.getFieldId(0), st.getFields().get(0).getAnnotations().get(0), st.getAnnotations().get(0)));
	}

	@Test
	void scalarInitIsEvaluatedOnceOthersOnEachCall() {
		int[] calls = {0};
		// Counts every init-value evaluation and delegates to the graph's value resolver.
		var counting = new InitValueEvaluator() {
			public <V> V resolve(ValueRtMetadata md, RtMetadataSnapshot s) {
				calls[0]++;
				return graph.values.get().resolve(md, s);
			}
		};
		// A separate resolver is built so that only this counting evaluator serves init values.
		var f = RtStructureLayoutResolverFactory.newInstance(graph.md, counting, graph.facets.get(),
			StructuralTypeRuntimeResolverFactory.newInstance(graph.supports)).resolveLayout(plain, graph.snap).getFields();
		f.get(1).initValue();
		f.get(1).initValue();
		// Two reads of the scalar init cost one evaluation in total, so the scalar is evaluated
		// once and reused.
		assertEquals(1, calls[0]);
		f.get(2).initValue();
		f.get(2).initValue();
		// Each read of the list init evaluates again: 1 plus 2 reads gives 3.
		assertEquals(3, calls[0]);
	}
}
