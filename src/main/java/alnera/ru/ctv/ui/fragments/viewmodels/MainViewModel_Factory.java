/*
 * Builds MainViewModel objects from twenty-six providers, one for each constructor argument. The
 * constructor or create stores the providers, and nothing is resolved until get runs. get then
 * asks each provider for one value in field order and passes the values to newInstance, which
 * calls the ViewModel constructor. No instance is cached, so each get yields a new ViewModel. The
 * fields, constructor, create and newInstance all keep one order, since get and newInstance pass
 * values by position.
 */
package alnera.ru.ctv.ui.fragments.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import alnera.ru.common.usecases.authorization.SendFingerprintUseCase;
import alnera.ru.common.usecases.epg.AdCodeEpgUseCase;
import alnera.ru.common.usecases.epg.CurrentEpgUseCase;
import alnera.ru.common.usecases.epg.RegionCodeUseCase;
import alnera.ru.common.usecases.language.LanguageUseCase;
import alnera.ru.domain.PresetsRepository;
import alnera.ru.domain.channel.ChannelRepository;
import alnera.ru.domain.config.ConfigRepository;
import alnera.ru.domain.config.ConfigUseCase;
import alnera.ru.domain.models.ConditionsData;
import alnera.ru.domain.nsk.NskUseCase;
import alnera.ru.domain.playlist.PlaylistUseCase;
import alnera.ru.domain.usecases.KidsModeUseCase;
import alnera.ru.domain.usecases.MuteUseCase;
import alnera.ru.domain.usecases.OnCreateUseCase;
import alnera.ru.domain.usecases.PoliciesUseCase;
import alnera.ru.domain.usecases.PushUseCase;
import alnera.ru.domain.usecases.ReturnFromKidsUseCase;
import alnera.ru.domain.usecases.StartAppUseCase;
import alnera.ru.domain.usecases.TimeDiffUseCase;
import alnera.ru.domain.usecases.UpdatePlaylistUseCase;
import alnera.ru.domain.usecases.UserRegionUseCase;
import alnera.ru.domain.usecases.onboarding.OnboardingUseCase;
import alnera.ru.domain.vitrina.VitrinaUseCase;

/**
 * Both metadata annotations are empty here, so no scope and no qualifier are recorded for this
 * binding. This matches get, which builds a fresh ViewModel on every call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Each field is a provider, not a dependency, so building the factory triggers no work in the
   * use cases or repositories; they are fetched only inside get.
   */
  private final Provider<ConfigUseCase> configUseCaseProvider;

  private final Provider<VitrinaUseCase> vitrinaUseCaseProvider;

  private final Provider<NskUseCase> nskUseCaseProvider;

  private final Provider<PresetsRepository> presetsRepositoryProvider;

  private final Provider<ConditionsData> conditionsDataProvider;

  /**
   * The field name says ad category, but the type is AdCodeEpgUseCase. In get its value fills the
   * sixth newInstance parameter, adCodeEpgUseCase.
   */
  private final Provider<AdCodeEpgUseCase> adCategoryUseCaseProvider;

  private final Provider<StartAppUseCase> startAppUseCaseProvider;

  private final Provider<PushUseCase> pushUseCaseProvider;

  private final Provider<KidsModeUseCase> kidsModeUseCaseProvider;

  private final Provider<OnboardingUseCase> onboardingUseCaseProvider;

  private final Provider<OnCreateUseCase> onCreateUseCaseProvider;

  private final Provider<UpdatePlaylistUseCase> updatePlaylistUseCaseProvider;

  private final Provider<PoliciesUseCase> policiesUseCaseProvider;

  private final Provider<CurrentEpgUseCase> currentEpgUseCaseProvider;

  /**
   * This TimeDiffUseCase is the one from alnera.ru.domain.usecases. The one from
   * alnera.ru.common.usecases.epg is held in epgTimeDiffUseCaseProvider.
   */
  private final Provider<TimeDiffUseCase> timeDiffUseCaseProvider;

  private final Provider<UserRegionUseCase> userRegionUseCaseProvider;

  private final Provider<LanguageUseCase> languageUseCaseProvider;

  private final Provider<MuteUseCase> muteUseCaseProvider;

  private final Provider<PlaylistUseCase> playlistUseCaseProvider;

  private final Provider<ReturnFromKidsUseCase> returnFromKidsUseCaseProvider;

  /**
   * Feeds the epgTimeDiffUseCase parameter, twenty-first in order. Its type is a separate class
   * from the domain TimeDiffUseCase, so passing one where the other is wanted fails to compile.
   */
  private final Provider<alnera.ru.common.usecases.epg.TimeDiffUseCase> epgTimeDiffUseCaseProvider;

  private final Provider<RegionCodeUseCase> regionCodeUseCaseProvider;

  /**
   * ConfigRepository and ChannelRepository reach the ViewModel directly, next to the use cases, as
   * the twenty-third and twenty-fourth arguments.
   */
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<ChannelRepository> channelRepositoryProvider;

  /**
   * Holds a SendFingerprintUseCase under the shorter name fingerprint. It fills the
   * fingerprintUseCase parameter, the twenty-fifth of twenty-six.
   */
  private final Provider<SendFingerprintUseCase> fingerprintUseCaseProvider;

  /**
   * This PresetsRepository comes from alnera.ru.common. The one in presetsRepositoryProvider comes
   * from alnera.ru.domain, and the ViewModel receives both.
   */
  private final Provider<alnera.ru.common.repositories.presets.PresetsRepository> newPresetsRepositoryProvider;

  /**
   * Copies each of the twenty-six providers into the field of the same name, with no null check. A
   * null provider fails only when get calls it, as a NullPointerException.
   */
  public MainViewModel_Factory(Provider<ConfigUseCase> configUseCaseProvider,
      Provider<VitrinaUseCase> vitrinaUseCaseProvider, Provider<NskUseCase> nskUseCaseProvider,
      Provider<PresetsRepository> presetsRepositoryProvider,
      Provider<ConditionsData> conditionsDataProvider,
      Provider<AdCodeEpgUseCase> adCategoryUseCaseProvider,
      Provider<StartAppUseCase> startAppUseCaseProvider, Provider<PushUseCase> pushUseCaseProvider,
      Provider<KidsModeUseCase> kidsModeUseCaseProvider,
      Provider<OnboardingUseCase> onboardingUseCaseProvider,
      Provider<OnCreateUseCase> onCreateUseCaseProvider,
      Provider<UpdatePlaylistUseCase> updatePlaylistUseCaseProvider,
      Provider<PoliciesUseCase> policiesUseCaseProvider,
      Provider<CurrentEpgUseCase> currentEpgUseCaseProvider,
      Provider<TimeDiffUseCase> timeDiffUseCaseProvider,
      Provider<UserRegionUseCase> userRegionUseCaseProvider,
      Provider<LanguageUseCase> languageUseCaseProvider, Provider<MuteUseCase> muteUseCaseProvider,
      Provider<PlaylistUseCase> playlistUseCaseProvider,
      Provider<ReturnFromKidsUseCase> returnFromKidsUseCaseProvider,
      Provider<alnera.ru.common.usecases.epg.TimeDiffUseCase> epgTimeDiffUseCaseProvider,
      Provider<RegionCodeUseCase> regionCodeUseCaseProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<SendFingerprintUseCase> fingerprintUseCaseProvider,
      Provider<alnera.ru.common.repositories.presets.PresetsRepository> newPresetsRepositoryProvider) {
    // The order of these assignments has no effect on behaviour; only the argument order in get
    // and newInstance matters.
    this.configUseCaseProvider = configUseCaseProvider;
    this.vitrinaUseCaseProvider = vitrinaUseCaseProvider;
    this.nskUseCaseProvider = nskUseCaseProvider;
    this.presetsRepositoryProvider = presetsRepositoryProvider;
    this.conditionsDataProvider = conditionsDataProvider;
    this.adCategoryUseCaseProvider = adCategoryUseCaseProvider;
    this.startAppUseCaseProvider = startAppUseCaseProvider;
    this.pushUseCaseProvider = pushUseCaseProvider;
    this.kidsModeUseCaseProvider = kidsModeUseCaseProvider;
    this.onboardingUseCaseProvider = onboardingUseCaseProvider;
    this.onCreateUseCaseProvider = onCreateUseCaseProvider;
    this.updatePlaylistUseCaseProvider = updatePlaylistUseCaseProvider;
    this.policiesUseCaseProvider = policiesUseCaseProvider;
    this.currentEpgUseCaseProvider = currentEpgUseCaseProvider;
    this.timeDiffUseCaseProvider = timeDiffUseCaseProvider;
    this.userRegionUseCaseProvider = userRegionUseCaseProvider;
    this.languageUseCaseProvider = languageUseCaseProvider;
    this.muteUseCaseProvider = muteUseCaseProvider;
    this.playlistUseCaseProvider = playlistUseCaseProvider;
    this.returnFromKidsUseCaseProvider = returnFromKidsUseCaseProvider;
    this.epgTimeDiffUseCaseProvider = epgTimeDiffUseCaseProvider;
    this.regionCodeUseCaseProvider = regionCodeUseCaseProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.fingerprintUseCaseProvider = fingerprintUseCaseProvider;
    this.newPresetsRepositoryProvider = newPresetsRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // Arguments are evaluated left to right, so configUseCaseProvider is asked first and
    // newPresetsRepositoryProvider last. An exception from any provider stops the rest, and no
    // ViewModel is built. Types sharing a simple name across two packages are separate classes:
    // TimeDiffUseCase sits in the fifteenth and twenty-first slots, and PresetsRepository in the
    // fourth and twenty-sixth. The compiler therefore rejects a swap between either pair.
    return newInstance(configUseCaseProvider.get(), vitrinaUseCaseProvider.get(), nskUseCaseProvider.get(), presetsRepositoryProvider.get(), conditionsDataProvider.get(), adCategoryUseCaseProvider.get(), startAppUseCaseProvider.get(), pushUseCaseProvider.get(), kidsModeUseCaseProvider.get(), onboardingUseCaseProvider.get(), onCreateUseCaseProvider.get(), updatePlaylistUseCaseProvider.get(), policiesUseCaseProvider.get(), currentEpgUseCaseProvider.get(), timeDiffUseCaseProvider.get(), userRegionUseCaseProvider.get(), languageUseCaseProvider.get(), muteUseCaseProvider.get(), playlistUseCaseProvider.get(), returnFromKidsUseCaseProvider.get(), epgTimeDiffUseCaseProvider.get(), regionCodeUseCaseProvider.get(), configRepositoryProvider.get(), channelRepositoryProvider.get(), fingerprintUseCaseProvider.get(), newPresetsRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order. It forwards the providers
   * unchanged and adds no caching, so two calls give two independent factories.
   */
  public static MainViewModel_Factory create(Provider<ConfigUseCase> configUseCaseProvider,
      Provider<VitrinaUseCase> vitrinaUseCaseProvider, Provider<NskUseCase> nskUseCaseProvider,
      Provider<PresetsRepository> presetsRepositoryProvider,
      Provider<ConditionsData> conditionsDataProvider,
      Provider<AdCodeEpgUseCase> adCategoryUseCaseProvider,
      Provider<StartAppUseCase> startAppUseCaseProvider, Provider<PushUseCase> pushUseCaseProvider,
      Provider<KidsModeUseCase> kidsModeUseCaseProvider,
      Provider<OnboardingUseCase> onboardingUseCaseProvider,
      Provider<OnCreateUseCase> onCreateUseCaseProvider,
      Provider<UpdatePlaylistUseCase> updatePlaylistUseCaseProvider,
      Provider<PoliciesUseCase> policiesUseCaseProvider,
      Provider<CurrentEpgUseCase> currentEpgUseCaseProvider,
      Provider<TimeDiffUseCase> timeDiffUseCaseProvider,
      Provider<UserRegionUseCase> userRegionUseCaseProvider,
      Provider<LanguageUseCase> languageUseCaseProvider, Provider<MuteUseCase> muteUseCaseProvider,
      Provider<PlaylistUseCase> playlistUseCaseProvider,
      Provider<ReturnFromKidsUseCase> returnFromKidsUseCaseProvider,
      Provider<alnera.ru.common.usecases.epg.TimeDiffUseCase> epgTimeDiffUseCaseProvider,
      Provider<RegionCodeUseCase> regionCodeUseCaseProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<SendFingerprintUseCase> fingerprintUseCaseProvider,
      Provider<alnera.ru.common.repositories.presets.PresetsRepository> newPresetsRepositoryProvider) {
    return new MainViewModel_Factory(configUseCaseProvider, vitrinaUseCaseProvider, nskUseCaseProvider, presetsRepositoryProvider, conditionsDataProvider, adCategoryUseCaseProvider, startAppUseCaseProvider, pushUseCaseProvider, kidsModeUseCaseProvider, onboardingUseCaseProvider, onCreateUseCaseProvider, updatePlaylistUseCaseProvider, policiesUseCaseProvider, currentEpgUseCaseProvider, timeDiffUseCaseProvider, userRegionUseCaseProvider, languageUseCaseProvider, muteUseCaseProvider, playlistUseCaseProvider, returnFromKidsUseCaseProvider, epgTimeDiffUseCaseProvider, regionCodeUseCaseProvider, configRepositoryProvider, channelRepositoryProvider, fingerprintUseCaseProvider, newPresetsRepositoryProvider);
  }

  /**
   * Takes already built dependencies instead of providers and forwards them, in the same order, to
   * the MainViewModel constructor. get resolves every provider and then calls this method.
   */
  public static MainViewModel newInstance(ConfigUseCase configUseCase,
      VitrinaUseCase vitrinaUseCase, NskUseCase nskUseCase, PresetsRepository presetsRepository,
      ConditionsData conditionsData, AdCodeEpgUseCase adCodeEpgUseCase,
      StartAppUseCase startAppUseCase, PushUseCase pushUseCase, KidsModeUseCase kidsModeUseCase,
      OnboardingUseCase onboardingUseCase, OnCreateUseCase onCreateUseCase,
      UpdatePlaylistUseCase updatePlaylistUseCase, PoliciesUseCase policiesUseCase,
      CurrentEpgUseCase currentEpgUseCase, TimeDiffUseCase timeDiffUseCase,
      UserRegionUseCase userRegionUseCase, LanguageUseCase languageUseCase, MuteUseCase muteUseCase,
      PlaylistUseCase playlistUseCase, ReturnFromKidsUseCase returnFromKidsUseCase,
      alnera.ru.common.usecases.epg.TimeDiffUseCase epgTimeDiffUseCase,
      RegionCodeUseCase regionCodeUseCase, ConfigRepository configRepository,
      ChannelRepository channelRepository, SendFingerprintUseCase fingerprintUseCase,
      alnera.ru.common.repositories.presets.PresetsRepository newPresetsRepository) {
    // Each call creates a new MainViewModel. Whether ViewModels share any of the passed objects
    // depends only on what the callers or providers hand in.
    return new MainViewModel(configUseCase, vitrinaUseCase, nskUseCase, presetsRepository, conditionsData, adCodeEpgUseCase, startAppUseCase, pushUseCase, kidsModeUseCase, onboardingUseCase, onCreateUseCase, updatePlaylistUseCase, policiesUseCase, currentEpgUseCase, timeDiffUseCase, userRegionUseCase, languageUseCase, muteUseCase, playlistUseCase, returnFromKidsUseCase, epgTimeDiffUseCase, regionCodeUseCase, configRepository, channelRepository, fingerprintUseCase, newPresetsRepository);
  }
}
