/*
 * Builds EpgChannelsViewModel objects for Dagger from four providers: a ChannelListUseCase, a
 * Context, and two presets repositories. One repository comes from alnera.ru.domain and the other
 * from alnera.ru.common.repositories.presets. get() reads each provider once per call and passes
 * the results to newInstance, which calls the view model constructor in that argument order. The
 * constructor and create only store the providers, and no scope is declared, so every get()
 * returns a new view model.
 */
package alnera.ru.ctv.ui.fragments.epg;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import alnera.ru.domain.PresetsRepository;
import alnera.ru.domain.usecases.ChannelListUseCase;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class EpgChannelsViewModel_Factory implements Factory<EpgChannelsViewModel> {
  private final Provider<ChannelListUseCase> channelListUseCaseProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PresetsRepository> presetsRepositoryProvider;

  /**
   * The name is fully qualified because its simple name clashes with the imported
   * alnera.ru.domain.PresetsRepository.
   */
  private final Provider<alnera.ru.common.repositories.presets.PresetsRepository> newPresetsRepositoryProvider;

  public EpgChannelsViewModel_Factory(Provider<ChannelListUseCase> channelListUseCaseProvider,
      Provider<Context> contextProvider, Provider<PresetsRepository> presetsRepositoryProvider,
      Provider<alnera.ru.common.repositories.presets.PresetsRepository> newPresetsRepositoryProvider) {
    this.channelListUseCaseProvider = channelListUseCaseProvider;
    this.contextProvider = contextProvider;
    this.presetsRepositoryProvider = presetsRepositoryProvider;
    this.newPresetsRepositoryProvider = newPresetsRepositoryProvider;
  }

  @Override
  public EpgChannelsViewModel get() {
    // The argument order must match the constructor: use case, context, domain repository, then
    // common repository. The two repository types differ, so swapping them would not compile.
    return newInstance(channelListUseCaseProvider.get(), contextProvider.get(), presetsRepositoryProvider.get(), newPresetsRepositoryProvider.get());
  }

  public static EpgChannelsViewModel_Factory create(
      Provider<ChannelListUseCase> channelListUseCaseProvider, Provider<Context> contextProvider,
      Provider<PresetsRepository> presetsRepositoryProvider,
      Provider<alnera.ru.common.repositories.presets.PresetsRepository> newPresetsRepositoryProvider) {
    return new EpgChannelsViewModel_Factory(channelListUseCaseProvider, contextProvider, presetsRepositoryProvider, newPresetsRepositoryProvider);
  }

  public static EpgChannelsViewModel newInstance(ChannelListUseCase channelListUseCase,
      Context context, PresetsRepository presetsRepository,
      alnera.ru.common.repositories.presets.PresetsRepository newPresetsRepository) {
    return new EpgChannelsViewModel(channelListUseCase, context, presetsRepository, newPresetsRepository);
  }
}
