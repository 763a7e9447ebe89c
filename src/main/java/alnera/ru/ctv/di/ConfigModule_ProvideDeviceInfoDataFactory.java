/*
 * Dagger factory for MetricaDeviceInfoData: each get() takes the application context from
 * contextProvider and calls ConfigModule.provideDeviceInfoData with it.
 */
package alnera.ru.ctv.di;

import android.content.Context;

import tv.alnera.limemetrica.ownMetrica.models.MetricaDeviceInfoData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped, so every request runs the module method again; the qualifier marks the Context input
 * as the application context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ConfigModule_ProvideDeviceInfoDataFactory implements Factory<MetricaDeviceInfoData> {
  private final ConfigModule module;

  private final Provider<Context> contextProvider;

  public ConfigModule_ProvideDeviceInfoDataFactory(ConfigModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MetricaDeviceInfoData get() {
    return provideDeviceInfoData(module, contextProvider.get());
  }

  public static ConfigModule_ProvideDeviceInfoDataFactory create(ConfigModule module, Provider<Context> contextProvider) {
    return new ConfigModule_ProvideDeviceInfoDataFactory(module, contextProvider);
  }

  public static MetricaDeviceInfoData provideDeviceInfoData(ConfigModule instance, Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceInfoData(context));
  }
}
