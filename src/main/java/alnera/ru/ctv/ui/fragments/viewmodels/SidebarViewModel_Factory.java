/*
 * Builds SidebarViewModel instances for Dagger from fifteen injected providers, one per
 * constructor argument. The constructor and the static create only store the providers, and
 * nothing is resolved until get runs. get pulls one value from every provider in declaration order
 * and passes them to newInstance, which calls the SidebarViewModel constructor. Because get
 * resolves its dependencies again on each call, each call yields a new view model. Whether two
 * view models share a dependency depends on how that provider is scoped. newInstance can also be
 * called directly with ready-made dependencies, bypassing the providers.
 */
package alnera.ru.ctv.ui.fragments.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import alnera.ru.common.usecases.epg.CurrentEpgUseCase;
import alnera.ru.ctv.Billing.mvvm.Billing;
import alnera.ru.domain.PresetsRepository;
import alnera.ru.domain.models.ConditionsData;
import alnera.ru.domain.repositories.MuteRepository;
import alnera.ru.domain.usecases.ChannelListUseCase;
import alnera.ru.domain.usecases.ChannelsDisplayModeUseCase;
import alnera.ru.domain.usecases.FavouriteUseCase;
import alnera.ru.domain.usecases.KidsModeUseCase;
import alnera.ru.domain.usecases.PremiumIconUseCase;
import alnera.ru.domain.usecases.PushUseCase;
import alnera.ru.domain.usecases.ReturnFromKidsUseCase;
import alnera.ru.domain.usecases.StartAppUseCase;
import alnera.ru.domain.utils.models.Configuration;

/**
 * The empty ScopeMetadata and QualifierMetadata record that SidebarViewModel is bound unscoped and
 * that none of its constructor parameters carries a qualifier, so each dependency is looked up by
 * its type alone.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SidebarViewModel_Factory implements Factory<SidebarViewModel> {
  /**
   * Each field holds a provider rather than a value. The dependency is fetched only when get runs,
   * and it may differ between calls if its provider is unscoped.
   */
  private final Provider<PresetsRepository> presetsRepositoryProvider;

  private final Provider<CurrentEpgUseCase> currentEpgUseCaseProvider;

  private final Provider<ChannelListUseCase> channelListUseCaseProvider;

  private final Provider<FavouriteUseCase> favouriteUseCaseProvider;

  private final Provider<KidsModeUseCase> kidsModeUseCaseProvider;

  private final Provider<PremiumIconUseCase> premiumIconUseCaseProvider;

  private final Provider<Billing> billingProvider;

  private final Provider<ConditionsData> conditionsDataProvider;

  private final Provider<StartAppUseCase> startAppUseCaseProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<MuteRepository> muteRepositoryProvider;

  private final Provider<PushUseCase> pushUseCaseProvider;

  private final Provider<ReturnFromKidsUseCase> returnFromKidsUseCaseProvider;

  private final Provider<ChannelsDisplayModeUseCase> channelsDisplayModeUseCaseProvider;

  /**
   * This is fully qualified because alnera.ru.domain.PresetsRepository already owns the short
   * name. The view model receives both repositories: the domain one first and this one last.
   */
  private final Provider<alnera.ru.common.repositories.presets.PresetsRepository> newPresetsRepositoryProvider;

  /**
   * Only stores the fifteen providers. No provider is called or null-checked here, so a null one
   * would surface as a NullPointerException only when get runs.
   */
  public SidebarViewModel_Factory(Provider<PresetsRepository> presetsRepositoryProvider,
      Provider<CurrentEpgUseCase> currentEpgUseCaseProvider,
      Provider<ChannelListUseCase> channelListUseCaseProvider,
      Provider<FavouriteUseCase> favouriteUseCaseProvider,
      Provider<KidsModeUseCase> kidsModeUseCaseProvider,
      Provider<PremiumIconUseCase> premiumIconUseCaseProvider, Provider<Billing> billingProvider,
      Provider<ConditionsData> conditionsDataProvider,
      Provider<StartAppUseCase> startAppUseCaseProvider,
      Provider<Configuration> configurationProvider, Provider<MuteRepository> muteRepositoryProvider,
      Provider<PushUseCase> pushUseCaseProvider,
      Provider<ReturnFromKidsUseCase> returnFromKidsUseCaseProvider,
      Provider<ChannelsDisplayModeUseCase> channelsDisplayModeUseCaseProvider,
      Provider<alnera.ru.common.repositories.presets.PresetsRepository> newPresetsRepositoryProvider) {
    this.presetsRepositoryProvider = presetsRepositoryProvider;
    this.currentEpgUseCaseProvider = currentEpgUseCaseProvider;
    this.channelListUseCaseProvider = channelListUseCaseProvider;
    this.favouriteUseCaseProvider = favouriteUseCaseProvider;
    this.kidsModeUseCaseProvider = kidsModeUseCaseProvider;
    this.premiumIconUseCaseProvider = premiumIconUseCaseProvider;
    this.billingProvider = billingProvider;
    this.conditionsDataProvider = conditionsDataProvider;
    this.startAppUseCaseProvider = startAppUseCaseProvider;
    this.configurationProvider = configurationProvider;
    this.muteRepositoryProvider = muteRepositoryProvider;
    this.pushUseCaseProvider = pushUseCaseProvider;
    this.returnFromKidsUseCaseProvider = returnFromKidsUseCaseProvider;
    this.channelsDisplayModeUseCaseProvider = channelsDisplayModeUseCaseProvider;
    this.newPresetsRepositoryProvider = newPresetsRepositoryProvider;
  }

  @Override
  public SidebarViewModel get() {
    // Calls each provider exactly once, left to right in field declaration order, then constructs
    // the view model. If any provider throws, the later ones are never called and no view model is
    // built. The argument order must match newInstance, but a swap would fail to compile because
    // all fifteen parameter types differ, including the two PresetsRepository types from different
    // packages.
    return newInstance(presetsRepositoryProvider.get(), currentEpgUseCaseProvider.get(), channelListUseCaseProvider.get(), favouriteUseCaseProvider.get(), kidsModeUseCaseProvider.get(), premiumIconUseCaseProvider.get(), billingProvider.get(), conditionsDataProvider.get(), startAppUseCaseProvider.get(), configurationProvider.get(), muteRepositoryProvider.get(), pushUseCaseProvider.get(), returnFromKidsUseCaseProvider.get(), channelsDisplayModeUseCaseProvider.get(), newPresetsRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same providers in the same order. It returns
   * a new factory on every call rather than a shared one.
   */
  public static SidebarViewModel_Factory create(Provider<PresetsRepository> presetsRepositoryProvider,
      Provider<CurrentEpgUseCase> currentEpgUseCaseProvider,
      Provider<ChannelListUseCase> channelListUseCaseProvider,
      Provider<FavouriteUseCase> favouriteUseCaseProvider,
      Provider<KidsModeUseCase> kidsModeUseCaseProvider,
      Provider<PremiumIconUseCase> premiumIconUseCaseProvider, Provider<Billing> billingProvider,
      Provider<ConditionsData> conditionsDataProvider,
      Provider<StartAppUseCase> startAppUseCaseProvider,
      Provider<Configuration> configurationProvider, Provider<MuteRepository> muteRepositoryProvider,
      Provider<PushUseCase> pushUseCaseProvider,
      Provider<ReturnFromKidsUseCase> returnFromKidsUseCaseProvider,
      Provider<ChannelsDisplayModeUseCase> channelsDisplayModeUseCaseProvider,
      Provider<alnera.ru.common.repositories.presets.PresetsRepository> newPresetsRepositoryProvider) {
    return new SidebarViewModel_Factory(presetsRepositoryProvider, currentEpgUseCaseProvider, channelListUseCaseProvider, favouriteUseCaseProvider, kidsModeUseCaseProvider, premiumIconUseCaseProvider, billingProvider, conditionsDataProvider, startAppUseCaseProvider, configurationProvider, muteRepositoryProvider, pushUseCaseProvider, returnFromKidsUseCaseProvider, channelsDisplayModeUseCaseProvider, newPresetsRepositoryProvider);
  }

  /**
   * Forwards its arguments unchanged and in the same order to the SidebarViewModel constructor,
   * without checking any of them for null. A caller that already holds the instances can build the
   * view model this way without providers.
   */
  public static SidebarViewModel newInstance(PresetsRepository presetsRepository,
      CurrentEpgUseCase currentEpgUseCase, ChannelListUseCase channelListUseCase,
      FavouriteUseCase favouriteUseCase, KidsModeUseCase kidsModeUseCase,
      PremiumIconUseCase premiumIconUseCase, Billing billing, ConditionsData conditionsData,
      StartAppUseCase startAppUseCase, Configuration configuration, MuteRepository muteRepository,
      PushUseCase pushUseCase, ReturnFromKidsUseCase returnFromKidsUseCase,
      ChannelsDisplayModeUseCase channelsDisplayModeUseCase,
      alnera.ru.common.repositories.presets.PresetsRepository newPresetsRepository) {
    return new SidebarViewModel(presetsRepository, currentEpgUseCase, channelListUseCase, favouriteUseCase, kidsModeUseCase, premiumIconUseCase, billing, conditionsData, startAppUseCase, configuration, muteRepository, pushUseCase, returnFromKidsUseCase, channelsDisplayModeUseCase, newPresetsRepository);
  }
}
