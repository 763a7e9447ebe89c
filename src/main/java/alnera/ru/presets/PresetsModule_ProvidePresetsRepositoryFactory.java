/*
 * Dagger factory that supplies PresetsRepository by delegating to
 * PresetsModule.providePresetsRepository. The annotations record Singleton scope and Named
 * qualifiers, but the factory itself caches nothing: every get() reads all four providers afresh
 * and calls the module again. Inputs are passed in a fixed order: shared preferences, the language
 * list, the similar-language list and the default favourites display mode.
 */
package alnera.ru.presets;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.ArrayList;

import javax.inject.Provider;

import alnera.ru.common.models.enums.DisplayFavouritesMode;
import alnera.ru.common.models.language.LanguageData;
import alnera.ru.common.repositories.presets.PresetsRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class PresetsModule_ProvidePresetsRepositoryFactory implements Factory<PresetsRepository> {
  private final PresetsModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * This provider and the next have the same type and are told apart only by their Named
   * qualifiers, so swapping them still compiles and silently mixes up the two lists.
   */
  private final Provider<ArrayList<LanguageData>> languagesProvider;

  private final Provider<ArrayList<LanguageData>> similarLanguagesProvider;

  private final Provider<DisplayFavouritesMode> defaultDisplayFavoritesModeProvider;

  public PresetsModule_ProvidePresetsRepositoryFactory(PresetsModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ArrayList<LanguageData>> languagesProvider,
      Provider<ArrayList<LanguageData>> similarLanguagesProvider,
      Provider<DisplayFavouritesMode> defaultDisplayFavoritesModeProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.languagesProvider = languagesProvider;
    this.similarLanguagesProvider = similarLanguagesProvider;
    this.defaultDisplayFavoritesModeProvider = defaultDisplayFavoritesModeProvider;
  }

  @Override
  public PresetsRepository get() {
    // Argument order must match the module method exactly, because the two language lists share a
    // type and the compiler cannot catch a mismatch.
    return providePresetsRepository(module, sharedPreferencesProvider.get(), languagesProvider.get(), similarLanguagesProvider.get(), defaultDisplayFavoritesModeProvider.get());
  }

  /**
   * Static creation entry used by generated component code; it only stores the module and
   * providers and resolves nothing until get() is called.
   */
  public static PresetsModule_ProvidePresetsRepositoryFactory create(PresetsModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ArrayList<LanguageData>> languagesProvider,
      Provider<ArrayList<LanguageData>> similarLanguagesProvider,
      Provider<DisplayFavouritesMode> defaultDisplayFavoritesModeProvider) {
    return new PresetsModule_ProvidePresetsRepositoryFactory(module, sharedPreferencesProvider, languagesProvider, similarLanguagesProvider, defaultDisplayFavoritesModeProvider);
  }

  public static PresetsRepository providePresetsRepository(PresetsModule instance,
      SharedPreferences sharedPreferences, ArrayList<LanguageData> languages,
      ArrayList<LanguageData> similarLanguages, DisplayFavouritesMode defaultDisplayFavoritesMode) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // missing repository fails here at injection time instead of later in a caller.
    return Preconditions.checkNotNullFromProvides(instance.providePresetsRepository(sharedPreferences, languages, similarLanguages, defaultDisplayFavoritesMode));
  }
}
