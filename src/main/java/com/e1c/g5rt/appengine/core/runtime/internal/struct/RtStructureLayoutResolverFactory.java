/*
 * Dagger factory that assembles RtStructureLayoutResolver from four providers, one per constructor
 * dependency. get pulls a value from each provider at call time and passes them, in constructor
 * order, to newInstance, so every get yields a new resolver. Whether the dependencies themselves
 * are shared is decided by the providers. create only wraps the providers. newInstance lets code
 * in this package that already holds the dependencies build a resolver directly, since the
 * resolver's constructor is package-private.
 */
package com.e1c.g5rt.appengine.core.runtime.internal.struct;

import com.e1c.g5rt.appengine.core.rtmetadata.api.IRtMetadataResolver;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeSupportProvider;
import com.e1c.g5rt.appengine.core.runtime.api.InitValueEvaluator;
import com.e1c.g5rt.appengine.core.runtime.api.ValueFacetFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class RtStructureLayoutResolverFactory implements Factory<RtStructureLayoutResolver> {
  /**
   * Providers are kept unresolved so that nothing is fetched until get is called.
   */
  private final Provider<IRtMetadataResolver> metadataResolverProvider;

  private final Provider<InitValueEvaluator> initValueEvaluatorProvider;

  private final Provider<ValueFacetFactory> valueFacetFactoryProvider;

  private final Provider<RuntimeSupportProvider> runtimeSupportProviderProvider;

  public RtStructureLayoutResolverFactory(Provider<IRtMetadataResolver> metadataResolverProvider,
                                          Provider<InitValueEvaluator> initValueEvaluatorProvider,
                                          Provider<ValueFacetFactory> valueFacetFactoryProvider,
                                          Provider<RuntimeSupportProvider> runtimeSupportProviderProvider) {
    this.metadataResolverProvider = metadataResolverProvider;
    this.initValueEvaluatorProvider = initValueEvaluatorProvider;
    this.valueFacetFactoryProvider = valueFacetFactoryProvider;
    this.runtimeSupportProviderProvider = runtimeSupportProviderProvider;
  }

  @Override
  public RtStructureLayoutResolver get() {
    // Argument order must match the resolver constructor: metadata resolver, init-value evaluator,
    // facet factory, then runtime support provider.
    return newInstance(metadataResolverProvider.get(), initValueEvaluatorProvider.get(), valueFacetFactoryProvider.get(), runtimeSupportProviderProvider.get());
  }

  public static RtStructureLayoutResolverFactory create(Provider<IRtMetadataResolver> metadataResolverProvider,
                                                       Provider<InitValueEvaluator> initValueEvaluatorProvider,
                                                       Provider<ValueFacetFactory> valueFacetFactoryProvider,
                                                       Provider<RuntimeSupportProvider> runtimeSupportProviderProvider) {
    return new RtStructureLayoutResolverFactory(metadataResolverProvider, initValueEvaluatorProvider, valueFacetFactoryProvider, runtimeSupportProviderProvider);
  }

  public static RtStructureLayoutResolver newInstance(IRtMetadataResolver metadataResolver,
                                                     InitValueEvaluator initValueEvaluator,
                                                     ValueFacetFactory valueFacetFactory,
                                                     RuntimeSupportProvider runtimeSupportProvider) {
    return new RtStructureLayoutResolver(metadataResolver, initValueEvaluator, valueFacetFactory, runtimeSupportProvider);
  }
}
