/*
 * Dagger factory for DataModule's StartAppUseCase binding. get() reads the context from its
 * provider and passes it to the module method through the static provideStartAppUseCase. That
 * static method can also be called directly by the component without creating a factory, and
 * neither path stores the result.
 */
package alnera.ru.ctv.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import alnera.ru.domain.usecases.StartAppUseCase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DataModule_ProvideStartAppUseCaseFactory implements Factory<StartAppUseCase> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideStartAppUseCaseFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StartAppUseCase get() {
    return provideStartAppUseCase(module, contextProvider.get());
  }

  public static DataModule_ProvideStartAppUseCaseFactory create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvideStartAppUseCaseFactory(module, contextProvider);
  }

  public static StartAppUseCase provideStartAppUseCase(DataModule instance, Context context) {
    // If the module yields null, checkNotNullFromProvides throws a NullPointerException, so a
    // missing use case fails here.
    return Preconditions.checkNotNullFromProvides(instance.provideStartAppUseCase(context));
  }
}
