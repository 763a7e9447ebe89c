/*
 * Dagger factory for EpgModule's EpgLocalSource.Strategy binding. get() goes through the static
 * provideEpgLocalSourceStrategy, which calls the module and rejects null with a
 * NullPointerException.
 */
package alnera.ru.ctv.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import alnera.ru.epg.repository.sources.EpgLocalSource.Strategy;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EpgModule_ProvideEpgLocalSourceStrategyFactory implements Factory<Strategy> {
  private final EpgModule module;

  public EpgModule_ProvideEpgLocalSourceStrategyFactory(EpgModule module) {
    this.module = module;
  }

  @Override
  public Strategy get() {
    return provideEpgLocalSourceStrategy(module);
  }

  public static EpgModule_ProvideEpgLocalSourceStrategyFactory create(EpgModule module) {
    return new EpgModule_ProvideEpgLocalSourceStrategyFactory(module);
  }

  public static Strategy provideEpgLocalSourceStrategy(EpgModule instance) {
    // EpgModule returns EpgLocalSource.Strategy.FromNow, so every call, scoped or not, yields that
    // same value.
    return Preconditions.checkNotNullFromProvides(instance.provideEpgLocalSourceStrategy());
  }
}
