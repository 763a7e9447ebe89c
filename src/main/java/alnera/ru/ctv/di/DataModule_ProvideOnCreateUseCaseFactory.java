/*
 * Creates the OnCreateUseCase binding by delegating to DataModule.provideOnCreateUseCase with a
 * Context fetched per request from contextProvider. The factory holds no cached instance, so
 * although its metadata marks the binding Singleton, each direct get() reaches the module again.
 */
package alnera.ru.ctv.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import alnera.ru.domain.usecases.OnCreateUseCase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DataModule_ProvideOnCreateUseCaseFactory implements Factory<OnCreateUseCase> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideOnCreateUseCaseFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OnCreateUseCase get() {
    return provideOnCreateUseCase(module, contextProvider.get());
  }

  public static DataModule_ProvideOnCreateUseCaseFactory create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvideOnCreateUseCaseFactory(module, contextProvider);
  }

  /**
   * Keeps the non-null contract: a null result from the module throws a NullPointerException.
   */
  public static OnCreateUseCase provideOnCreateUseCase(DataModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideOnCreateUseCase(context));
  }
}
