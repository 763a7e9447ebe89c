/*
 * Dagger factory for the "languages" list: each get() calls AppModule.provideLanguages, which
 * returns ConfigurationApp.languages.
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
 * Named tells this list apart from the similar-languages one of the same type; no scope, so
 * nothing is cached.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class AppModule_ProvideLanguagesFactory implements Factory<ArrayList<LanguageData>> {
  private final AppModule module;

  public AppModule_ProvideLanguagesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<LanguageData> get() {
    return provideLanguages(module);
  }

  public static AppModule_ProvideLanguagesFactory create(AppModule module) {
    return new AppModule_ProvideLanguagesFactory(module);
  }

  public static ArrayList<LanguageData> provideLanguages(AppModule instance) {
    // A null list throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideLanguages());
  }
}
