/*
 * Dagger factory for the device id String: each get() takes the application context and calls
 * ConfigModule.provideDeviceId, with no caching here.
 */
package alnera.ru.ctv.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata({"javax.inject.Named", "dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public final class ConfigModule_ProvideDeviceIdFactory implements Factory<String> {
  private final ConfigModule module;

  private final Provider<Context> contextProvider;

  public ConfigModule_ProvideDeviceIdFactory(ConfigModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideDeviceId(module, contextProvider.get());
  }

  public static ConfigModule_ProvideDeviceIdFactory create(ConfigModule module, Provider<Context> contextProvider) {
    return new ConfigModule_ProvideDeviceIdFactory(module, contextProvider);
  }

  public static String provideDeviceId(ConfigModule instance, Context context) {
    // A null id throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceId(context));
  }
}
