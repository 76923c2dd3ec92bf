/*
 * Builds runtime structure layouts for structural types from metadata held in a snapshot.
 * resolveLayout is the single entry point. A type that carries its own layout is returned as is.
 * Otherwise the layout metadata is looked up and fed, field by field and constructor by
 * constructor, into a storable or a plain builder. Field facets come from the facet factory,
 * initial values from the init-value evaluator, and runtime support from the provider for the same
 * type and snapshot. The provider methods wrap resolveLayout so a snapshot can be bound once and
 * types resolved later.
 */
package com.e1c.g5rt.appengine.core.runtime.internal.struct;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.common.facets.IValueFacetRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.common.struct.md.IConstructorRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.common.struct.md.IFieldExRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.common.struct.md.IStructureLayoutExRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.common.struct.storable.StorableStructureLayout;
import com.e1c.g5rt.appengine.core.mdd.common.struct.storable.StorableStructuralType;
import com.e1c.g5rt.appengine.core.mdd.common.struct.storable.md.IStorableStructureFieldExRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.common.struct.storable.md.IStorableStructureLayoutExRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.common.value.ScalarValueRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdList;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IRtMetadataResolver;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.appengine.core.runtime.api.InitValueEvaluator;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeSupportProvider;
import com.e1c.g5rt.appengine.core.runtime.api.StructureLayoutExSource;
import com.e1c.g5rt.appengine.core.runtime.api.ValueFacetFactory;
import com.e1c.g5rt.types.facets.IValueFacet;
import com.e1c.g5rt.types.struct.IG5StructuralType;
import com.e1c.g5rt.types.struct.layout.IStructuralTypeRuntimeSupport;
import com.e1c.g5rt.types.struct.layout.IStructureLayout;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutEx;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutExProvider;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutProvider;
import com.e1c.g5rt.types.struct.layout.StructureLayoutEx;

import java.util.List;

import java8.util.function.Supplier;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import javax.inject.Inject;

public final class RtStructureLayoutResolver implements StructureLayoutExSource {

    /**
     * Collaborators are set once by the injected constructor and shared by every resolve call; the
     * class keeps no other state.
     */
    private final IRtMetadataResolver metadataResolver;
    private final InitValueEvaluator initValueEvaluator;
    private final ValueFacetFactory valueFacetFactory;
    private final RuntimeSupportProvider runtimeSupportProvider;

    @Inject
    RtStructureLayoutResolver(
        IRtMetadataResolver metadataResolver,
        InitValueEvaluator initValueEvaluator,
        ValueFacetFactory valueFacetFactory,
        RuntimeSupportProvider runtimeSupportProvider)
    {
        this.metadataResolver = metadataResolver;
        this.initValueEvaluator = initValueEvaluator;
        this.valueFacetFactory = valueFacetFactory;
        this.runtimeSupportProvider = runtimeSupportProvider;
    }

    /**
     * Returns null when the snapshot holds no layout metadata for the type; getLayout and the
     * providers pass that null on unchanged.
     */
    public IStructureLayoutEx resolveLayout(IG5StructuralType type, RtMetadataSnapshot snapshot) {
        // Types that carry their own layout skip the metadata lookup entirely, so the snapshot
        // plays no part for them.
        if (type instanceof IG5StructuralType.SelfLayout) {
            return ((IG5StructuralType.SelfLayout) type).getLayout();
        }
        IStructureLayoutExRtMetadata rtMd = metadataResolver.findRtMetadata(
            IStructureLayoutExRtMetadata.typedPath(type), snapshot);
        if (rtMd == null) {
            return null;
        }

        // Storable metadata takes the storable builder, which also records each field id; the type
        // is cast to StorableStructuralType on this path.
        if (rtMd instanceof IStorableStructureLayoutExRtMetadata) {
            return buildStorableLayout((StorableStructuralType) type,
                (IStorableStructureLayoutExRtMetadata) rtMd, snapshot);
        }
        return buildLayout(type, rtMd, snapshot);
    }

    private StorableStructureLayout buildStorableLayout(
        StorableStructuralType type,
        IStorableStructureLayoutExRtMetadata rtMd,
        RtMetadataSnapshot snapshot)
    {
        IStructuralTypeRuntimeSupport runtimeSupport = runtimeSupportProvider
            .getRuntimeSupport(type, snapshot);
        StorableStructureLayout.Builder builder = StorableStructureLayout
            .builder(rtMd.type(), runtimeSupport)
            .setAnnotations(rtMd.getAnnotations());

        // Fields are added in metadata order. The three branches differ only in the last argument:
        // null when there is no initial value, a value computed now for a scalar, or a supplier
        // for anything else.
        for (IStorableStructureFieldExRtMetadata fieldRtMd: rtMd.fieldsMd()) {
            List<IValueFacet<?>> primaryFacets = toValueFacets(fieldRtMd
                .primaryFacets(), snapshot);
            List<IValueFacet<?>> secondaryFacets = toValueFacets(fieldRtMd
                .secondaryFacets(), snapshot);
            if (fieldRtMd.initValue() == null) {
                builder.addField(fieldRtMd.id(), fieldRtMd.names(), fieldRtMd.types(),
                    fieldRtMd.isReadOnly(), fieldRtMd.isOverride(), fieldRtMd
                    .annotations(), primaryFacets, secondaryFacets, null);
            } else if (fieldRtMd.initValue() instanceof ScalarValueRtMetadata) {
                // A scalar initial value is evaluated once here, at layout build time, and the
                // result is stored in the layout.
                Object value = initValueEvaluator.resolve(fieldRtMd.initValue(),
                    snapshot);
                builder.addField(fieldRtMd.id(), fieldRtMd.names(), fieldRtMd.types(),
                    fieldRtMd.isReadOnly(), fieldRtMd.isOverride(), fieldRtMd
                    .annotations(), primaryFacets, secondaryFacets, value);
            } else {
                // Non-scalar initial values are not evaluated now; the supplier reruns the
                // evaluator against this same snapshot each time it is called.
                Supplier<Object> initSupplier = createInitSupplier(fieldRtMd,
                    snapshot);
                builder.addField(fieldRtMd.id(), fieldRtMd.names(), fieldRtMd.types(),
                    fieldRtMd.isReadOnly(), fieldRtMd.isOverride(), fieldRtMd
                    .annotations(), primaryFacets, secondaryFacets, initSupplier);
            }
        }

        // Each constructor is registered as a function of the builder's services. For metadata
        // args pointing at fields 0 and 2, it yields a two-element list of args created for fields
        // 0 and 2, in that order. Each arg is flagged with whether the field's initial value
        // serves as its default.
        for (IConstructorRtMetadata ctorRtMd: rtMd.ctorsMd()) {
            builder.addConstructor(services -> StreamSupport.stream(ctorRtMd.args())
                .map(argRtMd -> services.createArg(argRtMd.fieldIndex(),
                    argRtMd.useFieldInitAsDefaultValue()))
                .collect(Collectors.toList()),
                ctorRtMd.annotations());
        }

        return builder.build();
    }

    /**
     * Same steps as the storable path but with the plain builder, which takes no field ids. The
     * null-init branch uses the overload without annotations, and scalar inits go through
     * addFieldWithInitValue.
     */
    private StructureLayoutEx buildLayout(
        IG5StructuralType type,
        IStructureLayoutExRtMetadata rtMd,
        RtMetadataSnapshot snapshot)
    {
        IStructuralTypeRuntimeSupport runtimeSupport = runtimeSupportProvider
            .getRuntimeSupport(type, snapshot);
        StructureLayoutEx.Builder builder = StructureLayoutEx.builder(rtMd
            .type(), runtimeSupport)
            .setAnnotations(rtMd.annotations());

        for (IFieldExRtMetadata fieldRtMd: rtMd.fieldsMd()) {
            List<IValueFacet<?>> primaryFacets = toValueFacets(fieldRtMd
                .primaryFacets(), snapshot);
            List<IValueFacet<?>> secondaryFacets = toValueFacets(fieldRtMd
                .secondaryFacets(), snapshot);
            if (fieldRtMd.initValue() == null) {
                builder.addField(fieldRtMd.names(), fieldRtMd.types(),
                    fieldRtMd.isReadOnly(), fieldRtMd.isOverride(),
                    primaryFacets, secondaryFacets);
            } else if (fieldRtMd.initValue() instanceof ScalarValueRtMetadata) {
                Object value = initValueEvaluator.resolve(fieldRtMd.initValue(),
                    snapshot);
                builder.addFieldWithInitValue(fieldRtMd.names(), fieldRtMd
                    .types(), fieldRtMd.isReadOnly(), fieldRtMd.isOverride(),
                    fieldRtMd.annotations(), primaryFacets, secondaryFacets,
                    value);
            } else {
                Supplier<Object> initSupplier = createInitSupplier(fieldRtMd,
                    snapshot);
                builder.addField(fieldRtMd.names(), fieldRtMd.types(), fieldRtMd
                    .isReadOnly(), fieldRtMd.isOverride(), fieldRtMd
                    .annotations(), primaryFacets, secondaryFacets, initSupplier);
            }
        }

        for (IConstructorRtMetadata ctorRtMd: rtMd.ctorsMd()) {
            builder.addConstructor(services -> StreamSupport.stream(ctorRtMd.args())
                .map(argRtMd -> services.createArg(argRtMd.fieldIndex(),
                    argRtMd.useFieldInitAsDefaultValue()))
                .collect(Collectors.toList()),
                ctorRtMd.annotations());
        }
        return builder.build();
    }

    /**
     * Returns null only when the field has no initial value, and both callers reach here only
     * after checking that it has one. The supplier captures the metadata and snapshot, so it keeps
     * resolving against that snapshot even if later calls use a newer one.
     */
    private @Nullable Supplier<Object> createInitSupplier(IFieldExRtMetadata rtMd,
        RtMetadataSnapshot snapshot)
    {
        if (rtMd.initValue() == null) {
            return null;
        }
        return () -> initValueEvaluator.resolve(rtMd.initValue(), snapshot);
    }

    /**
     * Converts facet metadata into facets one to one and in the same order; an empty metadata list
     * yields an empty list.
     */
    private List<IValueFacet<?>> toValueFacets(
        MdList<IValueFacetRtMetadata> rtMds,
        RtMetadataSnapshot snapshot)
    {
        return StreamSupport.stream(rtMds)
            .map(rtMd -> valueFacetFactory.createFacet(rtMd, snapshot))
            .collect(Collectors.toList());
    }

    /**
     * The returned provider holds only the snapshot, and each lookup through it calls
     * resolveLayout again; nothing is cached here.
     */
    @Override
    public IStructureLayoutExProvider createLayoutExProvider(RtMetadataSnapshot snapshot)
    {
        return type -> resolveLayout(type,
            snapshot);
    }

    /**
     * Returns the same extended provider, typed as the narrower provider interface.
     */
    public IStructureLayoutProvider createLayoutProvider(RtMetadataSnapshot snapshot)
    {
        return createLayoutExProvider(snapshot);
    }

    /**
     * Resolves the extended layout and returns it under the base layout type; the result is null
     * when no metadata is found.
     */
    public IStructureLayout getLayout(IG5StructuralType type, RtMetadataSnapshot snapshot)
    {
        return resolveLayout(type, snapshot);
    }
}
