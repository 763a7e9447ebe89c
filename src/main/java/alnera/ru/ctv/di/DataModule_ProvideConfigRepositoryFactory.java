/*
 * Serves ConfigRepository to the graph: get() reads the Context from its provider and forwards it,
 * with the stored DataModule, to provideConfigRepository. The factory holds nothing beyond those
 * two references. The Singleton scope in its metadata is therefore kept by the caller that wraps
 * it, not by this class.
 */
package alnera.ru.ctv.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import alnera.ru.domain.config.ConfigRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DataModule_ProvideConfigRepositoryFactory implements Factory<ConfigRepository> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideConfigRepositoryFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfigRepository get() {
    return provideConfigRepository(module, contextProvider.get());
  }

  public static DataModule_ProvideConfigRepositoryFactory create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvideConfigRepositoryFactory(module, contextProvider);
  }

  /**
   * Any null from the module is turned into a NullPointerException at this point.
   */
  public static ConfigRepository provideConfigRepository(DataModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigRepository(context));
  }
}
