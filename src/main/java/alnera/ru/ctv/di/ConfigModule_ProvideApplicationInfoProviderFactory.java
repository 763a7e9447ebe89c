/*
 * Dagger factory for MetricaApplicationInfoData: each get() takes the application context from
 * contextProvider and calls ConfigModule.provideApplicationInfoProvider with it, keeping nothing
 * between calls.
 */
package alnera.ru.ctv.di;

import android.content.Context;

import tv.alnera.limemetrica.ownMetrica.models.MetricaApplicationInfoData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped; the qualifier marks the Context input as the application context, not an activity one.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ConfigModule_ProvideApplicationInfoProviderFactory implements Factory<MetricaApplicationInfoData> {
  private final ConfigModule module;

  private final Provider<Context> contextProvider;

  public ConfigModule_ProvideApplicationInfoProviderFactory(ConfigModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MetricaApplicationInfoData get() {
    return provideApplicationInfoProvider(module, contextProvider.get());
  }

  public static ConfigModule_ProvideApplicationInfoProviderFactory create(ConfigModule module, Provider<Context> contextProvider) {
    return new ConfigModule_ProvideApplicationInfoProviderFactory(module, contextProvider);
  }

  public static MetricaApplicationInfoData provideApplicationInfoProvider(ConfigModule instance, Context context) {
    // A null result throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationInfoProvider(context));
  }
}
