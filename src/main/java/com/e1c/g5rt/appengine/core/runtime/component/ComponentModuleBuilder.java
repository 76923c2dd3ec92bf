/*
 * Collects the values for a ComponentModule, taking the container info provider and debug info up
 * front and Commons and ErrorContextFactory through optional fluent setters. build substitutes a
 * new DefaultCommons or a new ExceptionEventInfoFactory for whichever optional value was never
 * set. The two required values are not checked here; the ComponentModule constructor's null checks
 * apply to them when build runs.
 */
package com.e1c.g5rt.appengine.core.runtime.component;

import static com.e1c.g5rt.utils.common.G5Preconditions.checkArgumentNotNull;

import com.e1c.g5rt.appengine.core.commons.Commons;
import com.e1c.g5rt.appengine.core.commons.DefaultCommons;
import com.e1c.g5rt.appengine.core.debug.espi.DebugInfo;
import com.e1c.g5rt.appengine.core.runtime.api.ExceptionEvents.ErrorContextFactory;
import com.e1c.g5rt.appengine.core.runtime.espi.IContainerInfoProvider;
import com.e1c.g5rt.appengine.core.runtime.internal.ExceptionEventInfoFactory;

public final class ComponentModuleBuilder {
  private final IContainerInfoProvider containerInfoProvider;

  private final DebugInfo debugInfo;

  /**
   * Stays null until withCommons is called; build reads null as a request for the default.
   */
  private Commons commons;

  private ErrorContextFactory runtimeConfig;

  private ComponentModuleBuilder(
      IContainerInfoProvider containerInfoProvider,
      DebugInfo debugInfo) {
    this.containerInfoProvider = containerInfoProvider;
    this.debugInfo = debugInfo;
  }

  /**
   * Создает билдер ComponentModule'и.
   *
   * @param containerInfoProvider провайдер информации о главном контейнере приложения
   * @param debugInfo информация для отладки
   *
   * @return билдер ComponentModule'и
   */
  public static ComponentModuleBuilder builder(
      final IContainerInfoProvider containerInfoProvider,
      final DebugInfo debugInfo) {
    return new ComponentModuleBuilder(containerInfoProvider, debugInfo);
  }

  /**
   * Rejects null so that null in the field always means never set; a second call replaces the
   * earlier value.
   */
  public ComponentModuleBuilder withCommons(final Commons commons) {
    checkArgumentNotNull(commons);
    this.commons = commons;
    return this;
  }

  public ComponentModuleBuilder withRuntimeConfig(
      final ErrorContextFactory runtimeConfig) {
    checkArgumentNotNull(runtimeConfig);
    this.runtimeConfig = runtimeConfig;
    return this;
  }

  /**
   * Each call without withCommons creates a fresh DefaultCommons, so two modules built from one
   * builder do not share a default instance.
   */
  public ComponentModule build() {
    final Commons commonsValue =
        commons != null
            ? commons
            : new DefaultCommons();

    // For example, withCommons called but withRuntimeConfig not: the given Commons is kept and a
    // new ExceptionEventInfoFactory is created here.
    final ErrorContextFactory runtimeConfigValue =
        runtimeConfig != null
            ? runtimeConfig
            : new ExceptionEventInfoFactory();

    return new ComponentModule(
        commonsValue,
        containerInfoProvider,
        debugInfo,
        runtimeConfigValue);
  }
}
