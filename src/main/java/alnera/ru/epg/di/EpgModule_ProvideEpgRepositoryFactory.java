/*
 * Supplies the programme guide repository. get() pulls all six dependencies from their providers
 * and passes them, in the module method's parameter order, to the module. Nothing is kept here, so
 * a new repository is built on each get(). The Singleton scope recorded in the metadata must be
 * applied by whatever wraps this factory.
 */
package alnera.ru.epg.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import alnera.ru.common.repositories.ConfigRepository;
import alnera.ru.common.repositories.EpgRepository;
import alnera.ru.common.utils.TimeUtil.TimeStrategy;
import alnera.ru.epg.repository.sources.EpgLocalSource;
import alnera.ru.epg.repository.sources.EpgVitrinaSource;
import alnera.ru.epg.repository.sources.remote.EpgRemoteSource;

/**
 * The Singleton scope noted here copies the module method's annotation. This class does not cache
 * the repository itself.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EpgModule_ProvideEpgRepositoryFactory implements Factory<EpgRepository> {
  private final EpgModule module;

  private final Provider<EpgLocalSource> epgLocalSourceProvider;

  private final Provider<EpgRemoteSource> epgRemoteSourceProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<TimeStrategy> timeStrategyProvider;

  private final Provider<EpgVitrinaSource> epgVitrinaSourceProvider;

  /**
   * This provider's Boolean is unboxed when passed to provideEpgRepository. A null from it would
   * throw NullPointerException before the module is called.
   */
  private final Provider<Boolean> isMuteModeProvider;

  public EpgModule_ProvideEpgRepositoryFactory(EpgModule module, Provider<EpgLocalSource> epgLocalSourceProvider, Provider<EpgRemoteSource> epgRemoteSourceProvider, Provider<ConfigRepository> configRepositoryProvider, Provider<TimeStrategy> timeStrategyProvider, Provider<EpgVitrinaSource> epgVitrinaSourceProvider, Provider<Boolean> isMuteModeProvider) {
    this.module = module;
    this.epgLocalSourceProvider = epgLocalSourceProvider;
    this.epgRemoteSourceProvider = epgRemoteSourceProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.timeStrategyProvider = timeStrategyProvider;
    this.epgVitrinaSourceProvider = epgVitrinaSourceProvider;
    this.isMuteModeProvider = isMuteModeProvider;
  }

  @Override
  public EpgRepository get() {
    // Dependencies are fetched in the order of the module method's parameters. Reordering them
    // there without matching this call would pass a value to the wrong parameter where the types
    // agree.
    return provideEpgRepository(module, epgLocalSourceProvider.get(), epgRemoteSourceProvider.get(), configRepositoryProvider.get(), timeStrategyProvider.get(), epgVitrinaSourceProvider.get(), isMuteModeProvider.get());
  }

  public static EpgModule_ProvideEpgRepositoryFactory create(EpgModule module, Provider<EpgLocalSource> epgLocalSourceProvider, Provider<EpgRemoteSource> epgRemoteSourceProvider, Provider<ConfigRepository> configRepositoryProvider, Provider<TimeStrategy> timeStrategyProvider, Provider<EpgVitrinaSource> epgVitrinaSourceProvider, Provider<Boolean> isMuteModeProvider) {
    return new EpgModule_ProvideEpgRepositoryFactory(module, epgLocalSourceProvider, epgRemoteSourceProvider, configRepositoryProvider, timeStrategyProvider, epgVitrinaSourceProvider, isMuteModeProvider);
  }

  public static EpgRepository provideEpgRepository(EpgModule instance, EpgLocalSource epgLocalSource, EpgRemoteSource epgRemoteSource, ConfigRepository configRepository, TimeStrategy timeStrategy, EpgVitrinaSource epgVitrinaSource, boolean isMuteMode) {
    // A null repository from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideEpgRepository(epgLocalSource, epgRemoteSource, configRepository, timeStrategy, epgVitrinaSource, isMuteMode));
  }
}
