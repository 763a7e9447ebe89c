/*
 * Dagger factory for EpgModule's Boolean mute-mode binding. get() takes a MuteRepository from its
 * provider and asks the module, which returns muteRepository.isMuted().
 */
package alnera.ru.ctv.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import alnera.ru.domain.repositories.MuteRepository;

/**
 * The binding is unscoped, so the mute state is read anew at each get() and reflects the
 * repository at that moment, not at startup.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EpgModule_ProvideMuteModeFactory implements Factory<Boolean> {
  private final EpgModule module;

  private final Provider<MuteRepository> muteRepositoryProvider;

  public EpgModule_ProvideMuteModeFactory(EpgModule module, Provider<MuteRepository> muteRepositoryProvider) {
    this.module = module;
    this.muteRepositoryProvider = muteRepositoryProvider;
  }

  @Override
  public Boolean get() {
    return provideMuteMode(module, muteRepositoryProvider.get());
  }

  public static EpgModule_ProvideMuteModeFactory create(EpgModule module, Provider<MuteRepository> muteRepositoryProvider) {
    return new EpgModule_ProvideMuteModeFactory(module, muteRepositoryProvider);
  }

  /**
   * This returns a primitive boolean and skips the null check, and get() boxes it into the Boolean
   * that the Factory type needs.
   */
  public static boolean provideMuteMode(EpgModule instance, MuteRepository muteRepository) {
    return instance.provideMuteMode(muteRepository);
  }
}
