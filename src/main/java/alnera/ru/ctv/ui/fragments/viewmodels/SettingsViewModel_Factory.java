/*
 * Builds SettingsViewModel objects from seven providers, one per constructor argument. The
 * constructor or create stores the providers. get asks each provider for a value in field order
 * and passes the seven values to newInstance, which calls the ViewModel constructor, so every get
 * gives a new ViewModel. Both argument lists must keep the same order, because values are passed
 * by position.
 */
package alnera.ru.ctv.ui.fragments.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import alnera.ru.common.usecases.epg.CurrentEpgUseCase;
import alnera.ru.common.usecases.language.LanguageUseCase;
import alnera.ru.domain.PresetsRepository;
import alnera.ru.domain.models.ConditionsData;
import alnera.ru.domain.usecases.RegionsUseCase;
import alnera.ru.domain.usecases.UpdatePlaylistUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<PresetsRepository> presetsRepositoryProvider;

  private final Provider<ConditionsData> conditionsDataProvider;

  private final Provider<RegionsUseCase> regionsUseCaseProvider;

  private final Provider<UpdatePlaylistUseCase> updatePlaylistUseCaseProvider;

  private final Provider<CurrentEpgUseCase> currentEpgUseCaseProvider;

  private final Provider<LanguageUseCase> languageUseCaseProvider;

  /**
   * This PresetsRepository comes from alnera.ru.common, and the one in presetsRepositoryProvider
   * comes from alnera.ru.domain. The ViewModel receives both.
   */
  private final Provider<alnera.ru.common.repositories.presets.PresetsRepository> newPresetsRepositoryProvider;

  /**
   * Stores the providers without checking them; a null provider fails only when get calls it, as a
   * NullPointerException.
   */
  public SettingsViewModel_Factory(Provider<PresetsRepository> presetsRepositoryProvider,
      Provider<ConditionsData> conditionsDataProvider,
      Provider<RegionsUseCase> regionsUseCaseProvider,
      Provider<UpdatePlaylistUseCase> updatePlaylistUseCaseProvider,
      Provider<CurrentEpgUseCase> currentEpgUseCaseProvider,
      Provider<LanguageUseCase> languageUseCaseProvider,
      Provider<alnera.ru.common.repositories.presets.PresetsRepository> newPresetsRepositoryProvider) {
    this.presetsRepositoryProvider = presetsRepositoryProvider;
    this.conditionsDataProvider = conditionsDataProvider;
    this.regionsUseCaseProvider = regionsUseCaseProvider;
    this.updatePlaylistUseCaseProvider = updatePlaylistUseCaseProvider;
    this.currentEpgUseCaseProvider = currentEpgUseCaseProvider;
    this.languageUseCaseProvider = languageUseCaseProvider;
    this.newPresetsRepositoryProvider = newPresetsRepositoryProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Arguments are evaluated left to right, so presetsRepositoryProvider is asked first and
    // newPresetsRepositoryProvider last; an exception stops the later calls and nothing is built.
    // The two PresetsRepository types are distinct classes, so putting one in the other's first or
    // seventh slot would not compile.
    return newInstance(presetsRepositoryProvider.get(), conditionsDataProvider.get(), regionsUseCaseProvider.get(), updatePlaylistUseCaseProvider.get(), currentEpgUseCaseProvider.get(), languageUseCaseProvider.get(), newPresetsRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order; it forwards the providers
   * and caches nothing.
   */
  public static SettingsViewModel_Factory create(
      Provider<PresetsRepository> presetsRepositoryProvider,
      Provider<ConditionsData> conditionsDataProvider,
      Provider<RegionsUseCase> regionsUseCaseProvider,
      Provider<UpdatePlaylistUseCase> updatePlaylistUseCaseProvider,
      Provider<CurrentEpgUseCase> currentEpgUseCaseProvider,
      Provider<LanguageUseCase> languageUseCaseProvider,
      Provider<alnera.ru.common.repositories.presets.PresetsRepository> newPresetsRepositoryProvider) {
    return new SettingsViewModel_Factory(presetsRepositoryProvider, conditionsDataProvider, regionsUseCaseProvider, updatePlaylistUseCaseProvider, currentEpgUseCaseProvider, languageUseCaseProvider, newPresetsRepositoryProvider);
  }

  /**
   * Takes finished dependencies and forwards them unchanged, in the same order, to the
   * SettingsViewModel constructor; get resolves the providers and then calls this method.
   */
  public static SettingsViewModel newInstance(PresetsRepository presetsRepository,
      ConditionsData conditionsData, RegionsUseCase regionsUseCase,
      UpdatePlaylistUseCase updatePlaylistUseCase, CurrentEpgUseCase currentEpgUseCase,
      LanguageUseCase languageUseCase,
      alnera.ru.common.repositories.presets.PresetsRepository newPresetsRepository) {
    return new SettingsViewModel(presetsRepository, conditionsData, regionsUseCase, updatePlaylistUseCase, currentEpgUseCase, languageUseCase, newPresetsRepository);
  }
}
