/*
 * Obtains MuteRepository from DataModule for Dagger, fetching the Context from contextProvider
 * inside every get(). Each call reaches the module anew, since the factory caches nothing; whoever
 * wraps it upholds the Singleton scope in the metadata.
 */
package alnera.ru.ctv.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import alnera.ru.domain.repositories.MuteRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DataModule_ProvideMuteRepositoryFactory implements Factory<MuteRepository> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideMuteRepositoryFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MuteRepository get() {
    return provideMuteRepository(module, contextProvider.get());
  }

  /**
   * create only pairs the module with the provider; no object is built until get() runs.
   */
  public static DataModule_ProvideMuteRepositoryFactory create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvideMuteRepositoryFactory(module, contextProvider);
  }

  /**
   * A null from the module becomes a NullPointerException.
   */
  public static MuteRepository provideMuteRepository(DataModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideMuteRepository(context));
  }
}
