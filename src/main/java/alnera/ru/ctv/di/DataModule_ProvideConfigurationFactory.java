/*
 * Supplies Configuration objects to Dagger through DataModule.provideConfiguration, drawing the
 * Context from contextProvider only when get() is called. The Singleton scope is recorded in
 * metadata, but this factory retains nothing between calls.
 */
package alnera.ru.ctv.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import alnera.ru.domain.utils.models.Configuration;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DataModule_ProvideConfigurationFactory implements Factory<Configuration> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  /**
   * Both references are stored unchanged; the provider is not queried until the first get().
   */
  public DataModule_ProvideConfigurationFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Configuration get() {
    return provideConfiguration(module, contextProvider.get());
  }

  public static DataModule_ProvideConfigurationFactory create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvideConfigurationFactory(module, contextProvider);
  }

  /**
   * A null Configuration is refused with a NullPointerException.
   */
  public static Configuration provideConfiguration(DataModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfiguration(context));
  }
}
