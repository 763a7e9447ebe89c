/*
 * Builds VideoViewModel instances for Dagger from seventeen injected providers, one per
 * constructor argument. The constructor and the static create just keep the providers. get
 * resolves every provider once, in declaration order, and hands the values to newInstance, which
 * calls the VideoViewModel constructor with them. Every get call therefore resolves its
 * dependencies again and returns a fresh view model. Whether two view models share a dependency
 * rests on that provider's scoping. newInstance can also be called directly with ready-made
 * dependencies, bypassing the providers.
 */
package alnera.ru.ctv.ui.fragments.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import alnera.ru.common.usecases.epg.CurrentAndNextEpgUseCase;
import alnera.ru.common.usecases.epg.CurrentEpgIdUseCase;
import alnera.ru.common.usecases.epg.CurrentEpgUseCase;
import alnera.ru.common.usecases.epg.CurrentVitrinaEpgIdUseCase;
import alnera.ru.common.usecases.language.LanguageUseCase;
import alnera.ru.ctv.Advert.VitrinaAds.AdsModuleManager;
import alnera.ru.ctv.Billing.mvvm.Billing;
import alnera.ru.domain.PresetsRepository;
import alnera.ru.domain.config.ConfigUseCase;
import alnera.ru.domain.playlist.PlaylistUseCase;
import alnera.ru.domain.usecases.AutoPauseUseCase;
import alnera.ru.domain.usecases.MuteUseCase;
import alnera.ru.domain.usecases.PlayerErrorUseCase;
import alnera.ru.domain.usecases.PlayerPlaylistUseCase;
import alnera.ru.domain.usecases.ReturnFromKidsUseCase;
import alnera.ru.domain.utils.models.Configuration;

/**
 * The empty ScopeMetadata and QualifierMetadata record that VideoViewModel is bound unscoped and
 * that none of its constructor parameters carries a qualifier, so each dependency is looked up by
 * its type alone.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoViewModel_Factory implements Factory<VideoViewModel> {
  /**
   * Each field holds a provider rather than a value. The dependency is fetched only when get runs,
   * and it may differ between calls if its provider is unscoped.
   */
  private final Provider<PlaylistUseCase> playlistUseCaseProvider;

  private final Provider<ConfigUseCase> configUseCaseProvider;

  private final Provider<PresetsRepository> presetsRepositoryProvider;

  private final Provider<Billing> billingProvider;

  private final Provider<CurrentAndNextEpgUseCase> currentAndNextEpgUseCaseProvider;

  private final Provider<CurrentEpgUseCase> currentEpgUseCaseProvider;

  private final Provider<PlayerErrorUseCase> playerErrorUseCaseProvider;

  private final Provider<MuteUseCase> muteUseCaseProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<AdsModuleManager> adsModuleManagerProvider;

  private final Provider<ReturnFromKidsUseCase> returnFromKidsUseCaseProvider;

  private final Provider<LanguageUseCase> languageUseCaseProvider;

  private final Provider<PlayerPlaylistUseCase> playerPlaylistUseCaseProvider;

  private final Provider<CurrentEpgIdUseCase> currentEpgIdUseCaseProvider;

  private final Provider<CurrentVitrinaEpgIdUseCase> currentVitrinaEpgIdUseCaseProvider;

  /**
   * This is fully qualified because alnera.ru.domain.PresetsRepository already owns the short
   * name. Both repositories reach the view model: the domain one third and this one sixteenth.
   */
  private final Provider<alnera.ru.common.repositories.presets.PresetsRepository> newPresetsRepositoryProvider;

  /**
   * This is the last argument of the view model, after newPresetsRepositoryProvider. The
   * constructor, create, get and newInstance all keep it in this seventeenth position.
   */
  private final Provider<AutoPauseUseCase> autoPauseUseCaseProvider;

  /**
   * Only stores the seventeen providers. No provider is called or null-checked here, so a null one
   * would surface as a NullPointerException only when get runs.
   */
  public VideoViewModel_Factory(Provider<PlaylistUseCase> playlistUseCaseProvider,
      Provider<ConfigUseCase> configUseCaseProvider,
      Provider<PresetsRepository> presetsRepositoryProvider, Provider<Billing> billingProvider,
      Provider<CurrentAndNextEpgUseCase> currentAndNextEpgUseCaseProvider,
      Provider<CurrentEpgUseCase> currentEpgUseCaseProvider,
      Provider<PlayerErrorUseCase> playerErrorUseCaseProvider,
      Provider<MuteUseCase> muteUseCaseProvider, Provider<Configuration> configurationProvider,
      Provider<AdsModuleManager> adsModuleManagerProvider,
      Provider<ReturnFromKidsUseCase> returnFromKidsUseCaseProvider,
      Provider<LanguageUseCase> languageUseCaseProvider,
      Provider<PlayerPlaylistUseCase> playerPlaylistUseCaseProvider,
      Provider<CurrentEpgIdUseCase> currentEpgIdUseCaseProvider,
      Provider<CurrentVitrinaEpgIdUseCase> currentVitrinaEpgIdUseCaseProvider,
      Provider<alnera.ru.common.repositories.presets.PresetsRepository> newPresetsRepositoryProvider,
      Provider<AutoPauseUseCase> autoPauseUseCaseProvider) {
    this.playlistUseCaseProvider = playlistUseCaseProvider;
    this.configUseCaseProvider = configUseCaseProvider;
    this.presetsRepositoryProvider = presetsRepositoryProvider;
    this.billingProvider = billingProvider;
    this.currentAndNextEpgUseCaseProvider = currentAndNextEpgUseCaseProvider;
    this.currentEpgUseCaseProvider = currentEpgUseCaseProvider;
    this.playerErrorUseCaseProvider = playerErrorUseCaseProvider;
    this.muteUseCaseProvider = muteUseCaseProvider;
    this.configurationProvider = configurationProvider;
    this.adsModuleManagerProvider = adsModuleManagerProvider;
    this.returnFromKidsUseCaseProvider = returnFromKidsUseCaseProvider;
    this.languageUseCaseProvider = languageUseCaseProvider;
    this.playerPlaylistUseCaseProvider = playerPlaylistUseCaseProvider;
    this.currentEpgIdUseCaseProvider = currentEpgIdUseCaseProvider;
    this.currentVitrinaEpgIdUseCaseProvider = currentVitrinaEpgIdUseCaseProvider;
    this.newPresetsRepositoryProvider = newPresetsRepositoryProvider;
    this.autoPauseUseCaseProvider = autoPauseUseCaseProvider;
  }

  @Override
  public VideoViewModel get() {
    // Calls each of the seventeen providers exactly once, left to right, so
    // playlistUseCaseProvider runs first and autoPauseUseCaseProvider last. A provider that throws
    // stops the chain, leaving later providers uncalled and no view model built.
    // CurrentEpgUseCase, CurrentEpgIdUseCase and CurrentVitrinaEpgIdUseCase have similar names but
    // distinct types, so a misordered argument fails to compile rather than passing the wrong
    // object.
    return newInstance(playlistUseCaseProvider.get(), configUseCaseProvider.get(), presetsRepositoryProvider.get(), billingProvider.get(), currentAndNextEpgUseCaseProvider.get(), currentEpgUseCaseProvider.get(), playerErrorUseCaseProvider.get(), muteUseCaseProvider.get(), configurationProvider.get(), adsModuleManagerProvider.get(), returnFromKidsUseCaseProvider.get(), languageUseCaseProvider.get(), playerPlaylistUseCaseProvider.get(), currentEpgIdUseCaseProvider.get(), currentVitrinaEpgIdUseCaseProvider.get(), newPresetsRepositoryProvider.get(), autoPauseUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same providers in the same order. It returns
   * a new factory on every call rather than a shared one.
   */
  public static VideoViewModel_Factory create(Provider<PlaylistUseCase> playlistUseCaseProvider,
      Provider<ConfigUseCase> configUseCaseProvider,
      Provider<PresetsRepository> presetsRepositoryProvider, Provider<Billing> billingProvider,
      Provider<CurrentAndNextEpgUseCase> currentAndNextEpgUseCaseProvider,
      Provider<CurrentEpgUseCase> currentEpgUseCaseProvider,
      Provider<PlayerErrorUseCase> playerErrorUseCaseProvider,
      Provider<MuteUseCase> muteUseCaseProvider, Provider<Configuration> configurationProvider,
      Provider<AdsModuleManager> adsModuleManagerProvider,
      Provider<ReturnFromKidsUseCase> returnFromKidsUseCaseProvider,
      Provider<LanguageUseCase> languageUseCaseProvider,
      Provider<PlayerPlaylistUseCase> playerPlaylistUseCaseProvider,
      Provider<CurrentEpgIdUseCase> currentEpgIdUseCaseProvider,
      Provider<CurrentVitrinaEpgIdUseCase> currentVitrinaEpgIdUseCaseProvider,
      Provider<alnera.ru.common.repositories.presets.PresetsRepository> newPresetsRepositoryProvider,
      Provider<AutoPauseUseCase> autoPauseUseCaseProvider) {
    return new VideoViewModel_Factory(playlistUseCaseProvider, configUseCaseProvider, presetsRepositoryProvider, billingProvider, currentAndNextEpgUseCaseProvider, currentEpgUseCaseProvider, playerErrorUseCaseProvider, muteUseCaseProvider, configurationProvider, adsModuleManagerProvider, returnFromKidsUseCaseProvider, languageUseCaseProvider, playerPlaylistUseCaseProvider, currentEpgIdUseCaseProvider, currentVitrinaEpgIdUseCaseProvider, newPresetsRepositoryProvider, autoPauseUseCaseProvider);
  }

  /**
   * Forwards its arguments unchanged and in the same order to the VideoViewModel constructor,
   * without checking any of them for null. A caller that already holds the instances can build the
   * view model this way without providers.
   */
  public static VideoViewModel newInstance(PlaylistUseCase playlistUseCase,
      ConfigUseCase configUseCase, PresetsRepository presetsRepository, Billing billing,
      CurrentAndNextEpgUseCase currentAndNextEpgUseCase, CurrentEpgUseCase currentEpgUseCase,
      PlayerErrorUseCase playerErrorUseCase, MuteUseCase muteUseCase,
      Configuration configuration, AdsModuleManager adsModuleManager,
      ReturnFromKidsUseCase returnFromKidsUseCase, LanguageUseCase languageUseCase,
      PlayerPlaylistUseCase playerPlaylistUseCase, CurrentEpgIdUseCase currentEpgIdUseCase,
      CurrentVitrinaEpgIdUseCase currentVitrinaEpgIdUseCase,
      alnera.ru.common.repositories.presets.PresetsRepository newPresetsRepository,
      AutoPauseUseCase autoPauseUseCase) {
    // The argument list mirrors the VideoViewModel constructor. Adding or reordering a dependency
    // there means changing the fields, the factory constructor, create, get and newInstance
    // together.
    return new VideoViewModel(playlistUseCase, configUseCase, presetsRepository, billing, currentAndNextEpgUseCase, currentEpgUseCase, playerErrorUseCase, muteUseCase, configuration, adsModuleManager, returnFromKidsUseCase, languageUseCase, playerPlaylistUseCase, currentEpgIdUseCase, currentVitrinaEpgIdUseCase, newPresetsRepository, autoPauseUseCase);
  }
}
