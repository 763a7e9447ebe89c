/*
 * Dagger factory for EpgModule's EpgLanguage binding. get() delegates to the static
 * provideEpgLanguage, which calls the module and throws a NullPointerException on a null result.
 */
package alnera.ru.ctv.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import alnera.ru.epg.repository.sources.EpgLanguage;

/**
 * The empty scope metadata marks the binding as unscoped, so each get() builds a new EpgLanguage
 * from the default locale as it stands at that moment.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EpgModule_ProvideEpgLanguageFactory implements Factory<EpgLanguage> {
  private final EpgModule module;

  public EpgModule_ProvideEpgLanguageFactory(EpgModule module) {
    this.module = module;
  }

  @Override
  public EpgLanguage get() {
    return provideEpgLanguage(module);
  }

  public static EpgModule_ProvideEpgLanguageFactory create(EpgModule module) {
    return new EpgModule_ProvideEpgLanguageFactory(module);
  }

  public static EpgLanguage provideEpgLanguage(EpgModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEpgLanguage());
  }
}
