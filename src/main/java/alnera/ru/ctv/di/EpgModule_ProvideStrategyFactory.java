/*
 * Dagger factory for EpgModule's TimeUtil.TimeStrategy binding. get() delegates to the static
 * provideStrategy, which calls the module and throws on a null result.
 */
package alnera.ru.ctv.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import alnera.ru.common.utils.TimeUtil.TimeStrategy;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EpgModule_ProvideStrategyFactory implements Factory<TimeStrategy> {
  private final EpgModule module;

  public EpgModule_ProvideStrategyFactory(EpgModule module) {
    this.module = module;
  }

  @Override
  public TimeStrategy get() {
    return provideStrategy(module);
  }

  public static EpgModule_ProvideStrategyFactory create(EpgModule module) {
    return new EpgModule_ProvideStrategyFactory(module);
  }

  public static TimeStrategy provideStrategy(EpgModule instance) {
    // The module always returns TimeUtil.TimeStrategy.Server, so programme times follow the server
    // clock.
    return Preconditions.checkNotNullFromProvides(instance.provideStrategy());
  }
}
