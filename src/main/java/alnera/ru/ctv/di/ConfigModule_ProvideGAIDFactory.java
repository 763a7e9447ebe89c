/*
 * Dagger factory for a @Named String derived from a PresetsRepository: get() asks
 * presetsRepositoryProvider for the repository, then passes it to ConfigModule.provideGAID.
 */
package alnera.ru.ctv.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import alnera.ru.domain.PresetsRepository;

/**
 * Unscoped, so the module is called anew on each request.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ConfigModule_ProvideGAIDFactory implements Factory<String> {
  private final ConfigModule module;

  private final Provider<PresetsRepository> presetsRepositoryProvider;

  public ConfigModule_ProvideGAIDFactory(ConfigModule module, Provider<PresetsRepository> presetsRepositoryProvider) {
    this.module = module;
    this.presetsRepositoryProvider = presetsRepositoryProvider;
  }

  @Override
  public String get() {
    // The repository comes from its own provider, so its sharing follows that binding's scope.
    return provideGAID(module, presetsRepositoryProvider.get());
  }

  public static ConfigModule_ProvideGAIDFactory create(ConfigModule module, Provider<PresetsRepository> presetsRepositoryProvider) {
    return new ConfigModule_ProvideGAIDFactory(module, presetsRepositoryProvider);
  }

  public static String provideGAID(ConfigModule instance, PresetsRepository presetsRepository) {
    // A null value throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGAID(presetsRepository));
  }
}
