/*
 * Dagger factory for the "similar_languages" list: each get() calls
 * AppModule.provideSimilarLanguages, which returns ConfigurationApp.similarLanguages.
 */
package alnera.ru.ctv.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.ArrayList;

import alnera.ru.common.models.language.LanguageData;

/**
 * Named separates this list from the "languages" one of the same ArrayList<LanguageData> type; no
 * scope, so nothing is cached.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class AppModule_ProvideSimilarLanguagesFactory implements Factory<ArrayList<LanguageData>> {
  private final AppModule module;

  public AppModule_ProvideSimilarLanguagesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<LanguageData> get() {
    return provideSimilarLanguages(module);
  }

  public static AppModule_ProvideSimilarLanguagesFactory create(AppModule module) {
    return new AppModule_ProvideSimilarLanguagesFactory(module);
  }

  public static ArrayList<LanguageData> provideSimilarLanguages(AppModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSimilarLanguages());
  }
}
