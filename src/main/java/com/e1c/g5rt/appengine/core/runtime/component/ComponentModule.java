/*
 * Holds the per-component services passed in at construction and exposes each through a
 * @CommonsQualifier-qualified Dagger binding. Instances are normally made through
 * ComponentModuleBuilder, which fills in defaults for Commons and ErrorContextFactory before
 * calling the package-private constructor. The nested MultibindsModule lets the graph inject a Set
 * of CommonsSpi even when nothing contributes to it.
 */
package com.e1c.g5rt.appengine.core.runtime.component;

import static com.e1c.g5rt.utils.common.G5Preconditions.checkArgumentNotNull;

import com.e1c.g5rt.appengine.core.commons.Commons;
import com.e1c.g5rt.appengine.core.commons.di.CommonsQualifier;
import com.e1c.g5rt.appengine.core.commons.spi.CommonsSpi;
import com.e1c.g5rt.appengine.core.debug.espi.DebugInfo;
import com.e1c.g5rt.appengine.core.runtime.api.ExceptionEvents.ErrorContextFactory;
import com.e1c.g5rt.appengine.core.runtime.espi.IContainerInfoProvider;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.Multibinds;

import java.util.Set;

@Module(
  includes = {
    ComponentModule.MultibindsModule.class
  }
)
public class ComponentModule {
  private final Commons commons;

  private final IContainerInfoProvider containerInfoProvider;

  private final DebugInfo debugInfo;

  private final ErrorContextFactory runtimeConfig;

  /**
   * Создает модуль приложения.
   *
   * @param commons общий сервис приложения
   * @param containerInfoProvider провайдер информации о главном контейнере приложения
   * @param debugInfo информация отладки
   * @param runtimeConfig конфигурация рантайма
   */
  /* package */ ComponentModule(
      Commons commons,
      IContainerInfoProvider containerInfoProvider,
      DebugInfo debugInfo,
      ErrorContextFactory runtimeConfig) {
    // All four arguments go through checkArgumentNotNull before any field is set, so the provide
    // methods below hand out only what passed these checks.
    checkArgumentNotNull(commons);
    checkArgumentNotNull(containerInfoProvider);
    checkArgumentNotNull(debugInfo);
    checkArgumentNotNull(runtimeConfig);

    this.commons = commons;
    this.containerInfoProvider = containerInfoProvider;
    this.debugInfo = debugInfo;
    this.runtimeConfig = runtimeConfig;
  }

  // Shortcut to ComponentModuleBuilder.builder; the two required values are given here, while
  // Commons and runtime config stay optional.
  public static ComponentModuleBuilder builder(
      final IContainerInfoProvider containerInfoProvider,
      final DebugInfo debugInfo) {
    return ComponentModuleBuilder.builder(containerInfoProvider, debugInfo);
  }

  // Each binding here carries @CommonsQualifier, so injection points must request the qualified
  // type to receive these objects.
  @CommonsQualifier
  @Provides
  Commons provideCommons() {
    return commons;
  }

  @CommonsQualifier
  @Provides
  IContainerInfoProvider provideContainerInfoProvider() {
    return containerInfoProvider;
  }

  @CommonsQualifier
  @Provides
  DebugInfo provideDebugInfo() {
    return debugInfo;
  }

  @CommonsQualifier
  @Provides
  ErrorContextFactory provideRuntimeConfig() {
    return runtimeConfig;
  }

  // @Multibinds declares the Set of CommonsSpi with no elements of its own, so injecting the set
  // yields an empty set when no module contributes to it.
  @Module
  public interface MultibindsModule {
    @Multibinds
    Set<CommonsSpi> provideCommonsSpis();
  }
}
