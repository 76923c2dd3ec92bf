/*
 * Wires the value, facet and structure-layout resolvers by hand for tests, using Dagger's runtime
 * helpers. It uses an in-memory metadata resolver, one fixed snapshot "s1" and a mutable set of
 * runtime-support factories. Structure values need layouts and layouts need init values, so a
 * DelegateFactory gives the value parts a layout source that is bound only after the layout
 * resolver exists. The helper methods build field and scalar metadata and register layout metadata
 * under the snapshot.
 */
package com.e1c.g5rt.appengine.core.runtime.internal.struct;

import com.e1c.g5rt.appengine.core.mdd.common.facets.IValueFacetRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.common.struct.md.*;
import com.e1c.g5rt.appengine.core.mdd.common.struct.storable.md.*;
import com.e1c.g5rt.appengine.core.mdd.common.value.*;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdList;
import com.e1c.g5rt.appengine.core.rtmetadata.api.*;
import com.e1c.g5rt.appengine.core.runtime.api.*;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeSupportProvider.StructuralTypeSupportFactory;
import com.e1c.g5rt.appengine.core.runtime.internal.StructuralTypeRuntimeResolverFactory;
import com.e1c.g5rt.appengine.core.runtime.internal.facets.*;
import com.e1c.g5rt.appengine.core.runtime.internal.facets.parts.*;
import com.e1c.g5rt.appengine.core.runtime.internal.value.*;
import com.e1c.g5rt.appengine.core.runtime.internal.value.parts.*;
import com.e1c.g5rt.types.*;
import com.e1c.g5rt.types.struct.IG5StructuralType;
import dagger.internal.*;
import java.util.*;
import javax.inject.Provider;

/** The graph as ApplicationModule binds it. */
public final class TestGraph {
	/**
	 * Holds layout metadata keyed by snapshot and typed path; put() writes here.
	 */
	public InMemoryRtMetadataResolver md = new InMemoryRtMetadataResolver();
	public RtMetadataSnapshot snap = new RtMetadataSnapshotImpl("s1");
	/**
	 * The support resolver reads this same set through a supplier, so factories tests add after
	 * construction still take part, in insertion order.
	 */
	public Set<StructuralTypeSupportFactory> supports = new LinkedHashSet<>();
	public Provider<MetadataValueResolver> values;
	public Provider<FacetResolverDispatcher> facets;
	public Provider<RtStructureLayoutResolver> layouts;

	public TestGraph() {
		// Placeholder for the layout source needed by structure values; it is bound at the end of
		// the constructor.
		var source = new DelegateFactory<StructureLayoutExSource>();
		// DoubleCheck memoises, so every get() returns one resolver instance.
		values = DoubleCheck.provider(MetadataValueResolverFactory.create(() -> Set.of(
			PlainValuePartFactory.create().get(), ArrayValuePartFactory.create().get(),
			MapValuePartFactory.create().get(), SetValuePartFactory.create().get(),
			RangeValuePartFactory.create().get(), StructureValuePartFactory.create(source).get())));
		// The value resolver also serves as the evaluator for init values and restrict facets.
		Provider<InitValueEvaluator> eval = values::get;
		facets = DoubleCheck.provider(FacetResolverDispatcherFactory.create(() -> Set.of(
			StringValueFacetResolverFactory.create().get(), NumberValueFacetResolverFactory.create().get(),
			DateValueFacetResolverFactory.create().get(), DateTimeFacetResolverFactory.create().get(),
			RestrictValueFacetResolverFactory.create(eval).get(),
			RestrictDefaultValueFacetResolverFactory.create(eval).get())));
		layouts = DoubleCheck.provider(RtStructureLayoutResolverFactory.create(() -> md, eval, facets::get,
			DoubleCheck.provider(StructuralTypeRuntimeResolverFactory.create(() -> supports))::get));
		// Binds the placeholder to the layout resolver; it must be set before any structure value
		// is resolved.
		DelegateFactory.setDelegate(source, layouts::get);
	}

	public <T> T value(ValueRtMetadata md) {
		return values.get().resolve(md, snap);
	}

	/**
	 * Scalar metadata of type "Any" holding the given value.
	 */
	public static ScalarValueRtMetadata sc(Object value) {
		return new ScalarValueRtMetadata(G5Type.named("Any"), value);
	}

	public record Fld(String id, MdList<String> names, MdList<IG5Type> types, boolean isReadOnly,
		boolean isOverride, MdList<String> annotations, MdList<IValueFacetRtMetadata> primaryFacets,
		MdList<IValueFacetRtMetadata> secondaryFacets, ValueRtMetadata initValue)
		implements IStorableStructureFieldExRtMetadata {
		/**
		 * Shortcut constructor: the id is "id-" plus the name, the name list and the annotation
		 * "@" plus the name come from it, the given facets become primary facets, and secondary
		 * facets and types are empty.
		 */
		public Fld(String name, ValueRtMetadata init, IValueFacetRtMetadata... facets) {
			this("id-" + name, MdList.of(name), MdList.of(), false, false, MdList.of("@" + name),
				MdList.of(facets), MdList.of(), init);
		}
	}

	public record Plain(IG5StructuralType type, MdList<String> annotations,
		MdList<IStorableStructureFieldExRtMetadata> fieldsMd, MdList<IConstructorRtMetadata> ctorsMd)
		implements IStructureLayoutExRtMetadata {}

	public void put(IStructureLayoutExRtMetadata layout) {
		// Stores the metadata under the typed path of its own type for the shared snapshot.
		md.put(snap, IStructureLayoutExRtMetadata.typedPath(layout.type()), layout);
	}

	/**
	 * Registers a plain layout with no annotations and no constructors.
	 */
	public void plain(IG5StructuralType type, Fld... fields) {
		put(new Plain(type, MdList.of(), MdList.of(fields), MdList.of()));
	}
}
