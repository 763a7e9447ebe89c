/*
 * Dagger factory for ConfigRepository: get() takes the application context from contextProvider
 * and calls ConfigModule.provideConfigRepository with it.
 */
package alnera.ru.ctv.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import alnera.ru.common.repositories.ConfigRepository;

/**
 * Singleton scope metadata: the component keeps one repository, while this factory calls the
 * module on every get(), so sharing relies on going through the component.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ConfigModule_ProvideConfigRepositoryFactory implements Factory<ConfigRepository> {
  private final ConfigModule module;

  private final Provider<Context> contextProvider;

  public ConfigModule_ProvideConfigRepositoryFactory(ConfigModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfigRepository get() {
    return provideConfigRepository(module, contextProvider.get());
  }

  public static ConfigModule_ProvideConfigRepositoryFactory create(ConfigModule module, Provider<Context> contextProvider) {
    return new ConfigModule_ProvideConfigRepositoryFactory(module, contextProvider);
  }

  public static ConfigRepository provideConfigRepository(ConfigModule instance, Context context) {
    // A null from the module throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigRepository(context));
  }
}
