/*
 * Provides PlayerErrorUseCase through DataModule, passing the Context from contextProvider on each
 * get(). Since the factory retains no instance, a second get() reaches the module again. The
 * Singleton scope named in the metadata depends on whatever holds this factory caching the first
 * result.
 */
package alnera.ru.ctv.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import alnera.ru.domain.usecases.PlayerErrorUseCase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DataModule_ProvidePlayerErrorUseCaseFactory implements Factory<PlayerErrorUseCase> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvidePlayerErrorUseCaseFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlayerErrorUseCase get() {
    return providePlayerErrorUseCase(module, contextProvider.get());
  }

  public static DataModule_ProvidePlayerErrorUseCaseFactory create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvidePlayerErrorUseCaseFactory(module, contextProvider);
  }

  /**
   * Static path from module to caller; a null use case raises a NullPointerException.
   */
  public static PlayerErrorUseCase providePlayerErrorUseCase(DataModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayerErrorUseCase(context));
  }
}
