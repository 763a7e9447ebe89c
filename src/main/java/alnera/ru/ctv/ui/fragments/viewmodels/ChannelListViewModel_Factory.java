/*
 * Builds ChannelListViewModel instances for Dagger and Hilt from ten Provider objects, one per
 * constructor argument. The constructor, or the static create method, only stores the providers.
 * Each call to get then asks every provider for one value and hands the ten values to newInstance,
 * which calls the ViewModel constructor. Nothing is cached, so every get yields a new ViewModel.
 * The fields, the get call, newInstance and the ViewModel constructor list the dependencies in the
 * same order, and that order must be kept because values are passed by position.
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
import alnera.ru.domain.config.ConfigUseCase;
import alnera.ru.domain.models.ConditionsData;
import alnera.ru.domain.usecases.ChannelListUseCase;
import alnera.ru.domain.usecases.FavouriteUseCase;
import alnera.ru.domain.usecases.KidsModeUseCase;
import alnera.ru.domain.usecases.PremiumIconUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChannelListViewModel_Factory implements Factory<ChannelListViewModel> {
  /**
   * Each field holds a provider rather than an object, so building the factory creates no
   * dependency; values are fetched only inside get.
   */
  private final Provider<PresetsRepository> presetsRepositoryProvider;

  private final Provider<CurrentEpgUseCase> currentEpgUseCaseProvider;

  private final Provider<ChannelListUseCase> channelListUseCaseProvider;

  private final Provider<FavouriteUseCase> favouriteUseCaseProvider;

  private final Provider<KidsModeUseCase> kidsModeUseCaseProvider;

  private final Provider<PremiumIconUseCase> premiumIconUseCaseProvider;

  private final Provider<Billing> billingProvider;

  private final Provider<ConditionsData> conditionsDataProvider;

  /**
   * This PresetsRepository comes from alnera.ru.common, and the one in presetsRepositoryProvider
   * comes from alnera.ru.domain. Both are passed, each in its own slot.
   */
  private final Provider<alnera.ru.common.repositories.presets.PresetsRepository> newPresetsRepositoryProvider;

  private final Provider<ConfigUseCase> configUseCaseProvider;

  /**
   * Stores the ten providers as given, with no null checks. A null provider surfaces only later,
   * as a NullPointerException the first time get calls it.
   */
  public ChannelListViewModel_Factory(Provider<PresetsRepository> presetsRepositoryProvider,
      Provider<CurrentEpgUseCase> currentEpgUseCaseProvider,
      Provider<ChannelListUseCase> channelListUseCaseProvider,
      Provider<FavouriteUseCase> favouriteUseCaseProvider,
      Provider<KidsModeUseCase> kidsModeUseCaseProvider,
      Provider<PremiumIconUseCase> premiumIconUseCaseProvider, Provider<Billing> billingProvider,
      Provider<ConditionsData> conditionsDataProvider,
      Provider<alnera.ru.common.repositories.presets.PresetsRepository> newPresetsRepositoryProvider,
      Provider<ConfigUseCase> configUseCaseProvider) {
    this.presetsRepositoryProvider = presetsRepositoryProvider;
    this.currentEpgUseCaseProvider = currentEpgUseCaseProvider;
    this.channelListUseCaseProvider = channelListUseCaseProvider;
    this.favouriteUseCaseProvider = favouriteUseCaseProvider;
    this.kidsModeUseCaseProvider = kidsModeUseCaseProvider;
    this.premiumIconUseCaseProvider = premiumIconUseCaseProvider;
    this.billingProvider = billingProvider;
    this.conditionsDataProvider = conditionsDataProvider;
    this.newPresetsRepositoryProvider = newPresetsRepositoryProvider;
    this.configUseCaseProvider = configUseCaseProvider;
  }

  @Override
  public ChannelListViewModel get() {
    // Java evaluates the arguments left to right, so the providers are asked in field order; if
    // one throws, the later ones are not called and no ViewModel is made. The two
    // PresetsRepository types are distinct classes, in the first and ninth slots, so swapping them
    // would not compile.
    return newInstance(presetsRepositoryProvider.get(), currentEpgUseCaseProvider.get(), channelListUseCaseProvider.get(), favouriteUseCaseProvider.get(), kidsModeUseCaseProvider.get(), premiumIconUseCaseProvider.get(), billingProvider.get(), conditionsDataProvider.get(), newPresetsRepositoryProvider.get(), configUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order; it forwards the providers
   * unchanged and adds no checks or caching.
   */
  public static ChannelListViewModel_Factory create(
      Provider<PresetsRepository> presetsRepositoryProvider,
      Provider<CurrentEpgUseCase> currentEpgUseCaseProvider,
      Provider<ChannelListUseCase> channelListUseCaseProvider,
      Provider<FavouriteUseCase> favouriteUseCaseProvider,
      Provider<KidsModeUseCase> kidsModeUseCaseProvider,
      Provider<PremiumIconUseCase> premiumIconUseCaseProvider, Provider<Billing> billingProvider,
      Provider<ConditionsData> conditionsDataProvider,
      Provider<alnera.ru.common.repositories.presets.PresetsRepository> newPresetsRepositoryProvider,
      Provider<ConfigUseCase> configUseCaseProvider) {
    return new ChannelListViewModel_Factory(presetsRepositoryProvider, currentEpgUseCaseProvider, channelListUseCaseProvider, favouriteUseCaseProvider, kidsModeUseCaseProvider, premiumIconUseCaseProvider, billingProvider, conditionsDataProvider, newPresetsRepositoryProvider, configUseCaseProvider);
  }

  /**
   * Builds the ViewModel from ready objects instead of providers. get is a thin wrapper that
   * resolves each provider and then calls this method.
   */
  public static ChannelListViewModel newInstance(PresetsRepository presetsRepository,
      CurrentEpgUseCase currentEpgUseCase, ChannelListUseCase channelListUseCase,
      FavouriteUseCase favouriteUseCase, KidsModeUseCase kidsModeUseCase,
      PremiumIconUseCase premiumIconUseCase, Billing billing, ConditionsData conditionsData,
      alnera.ru.common.repositories.presets.PresetsRepository newPresetsRepository,
      ConfigUseCase configUseCase) {
    return new ChannelListViewModel(presetsRepository, currentEpgUseCase, channelListUseCase, favouriteUseCase, kidsModeUseCase, premiumIconUseCase, billing, conditionsData, newPresetsRepository, configUseCase);
  }
}
