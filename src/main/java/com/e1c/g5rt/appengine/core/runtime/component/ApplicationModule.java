/*
 * Dagger module for the application scope. Its constructor takes objects built outside the graph
 * (application id, event log supplier, cache, metadata resolver, types storage, ANS service and
 * permissions service), and its provider methods hand those same instances out as
 * application-scoped bindings. The included ModuleBindings interface maps runtime API interfaces
 * to internal implementations and declares three sets: structural type support factories, facet
 * resolvers and value converters. The facet resolver and value converter sets get six entries each
 * here. The structural type support set gets none here, but @Multibinds still lets it be injected
 * empty.
 */
package com.e1c.g5rt.appengine.core.runtime.component;

import com.e1c.g5rt.appengine.ans.espi.AnsApi;
import com.e1c.g5rt.appengine.core.cache.espi.IG5ApplicationCache;
import com.e1c.g5rt.appengine.core.commons.di.ApplicationScope;
import com.e1c.g5rt.appengine.core.permissions.espi.PermissionsService;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IRtMetadataResolver;
import com.e1c.g5rt.appengine.core.rtmetadata.api.ITypesStorage;
import com.e1c.g5rt.appengine.core.runtime.api.ApplicationStatusSource;
import com.e1c.g5rt.appengine.core.runtime.api.ApplicationUpdateSource;
import com.e1c.g5rt.appengine.core.runtime.api.InitValueEvaluator;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeSupportProvider;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeSupportProvider.StructuralTypeSupportFactory;
import com.e1c.g5rt.appengine.core.runtime.api.StructureLayoutExSource;
import com.e1c.g5rt.appengine.core.runtime.api.ValueFacetFactory;
import com.e1c.g5rt.appengine.core.runtime.api.spi.ValueConverter;
import com.e1c.g5rt.appengine.core.runtime.api.spi.FacetResolver;
import com.e1c.g5rt.appengine.core.runtime.RequestSessions;
import com.e1c.g5rt.appengine.core.runtime.internal.ApplicationStatusTracker;
import com.e1c.g5rt.appengine.core.runtime.internal.ApplicationUpdateService;
import com.e1c.g5rt.appengine.core.runtime.internal.StructuralTypeRuntimeResolver;
import com.e1c.g5rt.appengine.core.runtime.internal.facets.FacetResolverDispatcher;
import com.e1c.g5rt.appengine.core.runtime.internal.facets.parts.DateTimeFacetResolver;
import com.e1c.g5rt.appengine.core.runtime.internal.facets.parts.DateValueFacetResolver;
import com.e1c.g5rt.appengine.core.runtime.internal.facets.parts.NumberValueFacetResolver;
import com.e1c.g5rt.appengine.core.runtime.internal.facets.parts.RestrictDefaultValueFacetResolver;
import com.e1c.g5rt.appengine.core.runtime.internal.facets.parts.RestrictValueFacetResolver;
import com.e1c.g5rt.appengine.core.runtime.internal.facets.parts.StringValueFacetResolver;
import com.e1c.g5rt.appengine.core.runtime.internal.infobase.DefaultRequestRegistry;
import com.e1c.g5rt.appengine.core.runtime.internal.struct.RtStructureLayoutResolver;
import com.e1c.g5rt.appengine.core.runtime.internal.value.MetadataValueResolver;
import com.e1c.g5rt.appengine.core.runtime.internal.value.parts.ArrayValuePart;
import com.e1c.g5rt.appengine.core.runtime.internal.value.parts.MapValuePart;
import com.e1c.g5rt.appengine.core.runtime.internal.value.parts.PlainValuePart;
import com.e1c.g5rt.appengine.core.runtime.internal.value.parts.RangeValuePart;
import com.e1c.g5rt.appengine.core.runtime.internal.value.parts.SetValuePart;
import com.e1c.g5rt.appengine.core.runtime.internal.value.parts.StructureValuePart;
import com.e1c.g5rt.eventlog.clientapi.IEventLog;
import com.e1c.g5rt.utils.common.G5Preconditions;
import com.e1c.g5rt.appengine.core.variant.shared.application.G5ApplicationId;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoSet;
import dagger.multibindings.Multibinds;

import java.util.Set;

import java8.util.function.Supplier;

@Module(includes = ApplicationModule.ModuleBindings.class)
public final class ApplicationModule
{
	public ApplicationModule(G5ApplicationId applicationId,
							Supplier<IEventLog> eventLogSupplier,
							IG5ApplicationCache applicationCache,
							IRtMetadataResolver metadataResolver,
							ITypesStorage typesStorage,
							AnsApi ansService,
							PermissionsService permissionsService)
	{
		// Rejects a null for each argument except applicationCache, which is stored as given.
		G5Preconditions.checkArgumentNotNull(applicationId);
		G5Preconditions.checkArgumentNotNull(eventLogSupplier);
		G5Preconditions.checkArgumentNotNull(metadataResolver);
		G5Preconditions.checkArgumentNotNull(typesStorage);
		G5Preconditions.checkArgumentNotNull(ansService);
		G5Preconditions.checkArgumentNotNull(permissionsService);
		this.applicationId = applicationId;
		this.eventLogSupplier = eventLogSupplier;
		this.applicationCache = applicationCache;
		this.metadataResolver = metadataResolver;
		this.typesStorage = typesStorage;
		this.ansService = ansService;
		this.permissionsService = permissionsService;
	}

	@ApplicationScope
	@Provides
	G5ApplicationId provideApplicationId()
	{
		return this.applicationId;
	}

	@ApplicationScope
	@Provides
	IG5ApplicationCache provideApplicationCache()
	{
		return this.applicationCache;
	}

	@ApplicationScope
	@Provides
	Supplier<IEventLog> provideEventLogSupplier()
	{
		return this.eventLogSupplier;
	}

	@Provides
	@ApplicationScope
	AnsApi provideAnsService()
	{
		return this.ansService;
	}

	@Provides
	@ApplicationScope
	PermissionsService providePermissionsService()
	{
		return this.permissionsService;
	}

	@ApplicationScope
	@Provides
	ITypesStorage provideTypesStorage()
	{
		return this.typesStorage;
	}

	@ApplicationScope
	@Provides
	IRtMetadataResolver provideMetadataResolver()
	{
		return this.metadataResolver;
	}

	@Module
	interface ModuleBindings
	{
		@ApplicationScope
		@Binds
		ApplicationUpdateSource bindApplicationUpdateSource(ApplicationUpdateService applicationUpdateService);

		/**
		 * Application scope gives all injection points in one application the same
		 * DefaultRequestRegistry, so a session created through one component can be found and
		 * closed through another.
		 */
		@ApplicationScope
		@Binds
		RequestSessions bindRequestSessions(DefaultRequestRegistry requestRegistry);

		@ApplicationScope
		@Binds
		StructureLayoutExSource bindStructureLayoutExSource(RtStructureLayoutResolver structureLayoutResolver);

		/**
		 * Declared with no contributions in this module, so injecting
		 * Set<StructuralTypeSupportFactory> still works and yields an empty set when no other
		 * module adds to it.
		 */
		@Multibinds
		Set<StructuralTypeSupportFactory> multibindStructuralTypeSupportFactories();

		/**
		 * Runtime support is served by StructuralTypeRuntimeResolver, one instance per
		 * application.
		 */
		@ApplicationScope
		@Binds
		RuntimeSupportProvider bindRuntimeSupportProvider(StructuralTypeRuntimeResolver structuralTypeRuntimeSupport);

		@Multibinds
		Set<FacetResolver<?, ?>> multibindFacets();

		@ApplicationScope
		@Binds
		@IntoSet
		FacetResolver<?, ?> bindStringValueFacetResolver(StringValueFacetResolver stringValueFacetResolver);

		@ApplicationScope
		@Binds
		@IntoSet
		FacetResolver<?, ?> bindNumberValueFacetResolver(NumberValueFacetResolver numberValueFacetResolver);

		@ApplicationScope
		@Binds
		@IntoSet
		FacetResolver<?, ?> bindDateValueFacetResolver(DateValueFacetResolver dateValueFacetResolver);

		@ApplicationScope
		@Binds
		@IntoSet
		FacetResolver<?, ?> bindDateTimeFacetResolver(DateTimeFacetResolver dateTimeFacetResolver);

		@ApplicationScope
		@Binds
		@IntoSet
		FacetResolver<?, ?> bindRestrictValueFacetResolver(RestrictValueFacetResolver restrictValueFacetResolver);

		@ApplicationScope
		@Binds
		@IntoSet
		FacetResolver<?, ?> bindRestrictDefaultValueFacetResolver(RestrictDefaultValueFacetResolver restrictDefaultValueFacetResolver);

		/**
		 * Callers asking for ValueFacetFactory get the application-scoped FacetResolverDispatcher.
		 */
		@ApplicationScope
		@Binds
		ValueFacetFactory bindValueFacetFactory(FacetResolverDispatcher facetResolverDispatcher);

		@Multibinds
		Set<ValueConverter<?, ?>> multibindValueParts();

		@Binds
		@ApplicationScope
		@IntoSet
		ValueConverter<?, ?> bindPlainValuePart(PlainValuePart plainValueResolver);

		@Binds
		@ApplicationScope
		@IntoSet
		ValueConverter<?, ?> bindArrayValuePart(ArrayValuePart arrayValueResolver);

		@Binds
		@ApplicationScope
		@IntoSet
		ValueConverter<?, ?> bindMapValuePart(MapValuePart mapValueResolver);

		@Binds
		@ApplicationScope
		@IntoSet
		ValueConverter<?, ?> bindSetValuePart(SetValuePart setValueResolver);

		@Binds
		@ApplicationScope
		@IntoSet
		ValueConverter<?, ?> bindRangeValuePart(RangeValuePart rangeValueResolver);

		@ApplicationScope
		@Binds
		@IntoSet
		ValueConverter<?, ?> bindStructureValuePart(StructureValuePart structureValueResolver);

		/**
		 * Initial values are evaluated by MetadataValueResolver, shared across the application.
		 */
		@ApplicationScope
		@Binds
		InitValueEvaluator bindInitValueEvaluator(MetadataValueResolver values);

		/**
		 * Application status is reported by one ApplicationStatusTracker per application.
		 */
		@ApplicationScope
		@Binds
		ApplicationStatusSource bindApplicationStatusSource(ApplicationStatusTracker tracker);
	}

	/**
	 * Set once by the constructor and read only by the provider methods above.
	 */
	private final G5ApplicationId applicationId;

	private final Supplier<IEventLog> eventLogSupplier;

	private final IG5ApplicationCache applicationCache;

	private final AnsApi ansService;

	private final IRtMetadataResolver metadataResolver;

	private final ITypesStorage typesStorage;

	private final PermissionsService permissionsService;
}
