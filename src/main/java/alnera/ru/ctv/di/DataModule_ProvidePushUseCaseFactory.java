/*
 * Dagger factory for DataModule's PushUseCase binding. get() takes the context from its provider
 * and calls the module through the static providePushUseCase. The static path lets the component
 * reach the module without creating this factory, and neither path caches the result.
 */
package alnera.ru.ctv.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import alnera.ru.domain.usecases.PushUseCase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DataModule_ProvidePushUseCaseFactory implements Factory<PushUseCase> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvidePushUseCaseFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PushUseCase get() {
    return providePushUseCase(module, contextProvider.get());
  }

  public static DataModule_ProvidePushUseCaseFactory create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvidePushUseCaseFactory(module, contextProvider);
  }

  public static PushUseCase providePushUseCase(DataModule instance, Context context) {
    // checkNotNullFromProvides turns a null return from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePushUseCase(context));
  }
}
