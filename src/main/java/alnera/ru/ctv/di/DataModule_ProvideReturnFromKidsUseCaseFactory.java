/*
 * Dagger factory for DataModule's ReturnFromKidsUseCase binding. get() draws the context from its
 * provider and forwards it through the static provideReturnFromKidsUseCase to the module. The
 * annotations record the binding's @Singleton scope and @ApplicationContext qualifier, and the
 * factory itself builds a value through the module each time it is asked.
 */
package alnera.ru.ctv.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import alnera.ru.domain.usecases.ReturnFromKidsUseCase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DataModule_ProvideReturnFromKidsUseCaseFactory implements Factory<ReturnFromKidsUseCase> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideReturnFromKidsUseCaseFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReturnFromKidsUseCase get() {
    return provideReturnFromKidsUseCase(module, contextProvider.get());
  }

  public static DataModule_ProvideReturnFromKidsUseCaseFactory create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvideReturnFromKidsUseCaseFactory(module, contextProvider);
  }

  public static ReturnFromKidsUseCase provideReturnFromKidsUseCase(DataModule instance, Context context) {
    // The module's result is checked before it is returned, and null throws a NullPointerException
    // instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideReturnFromKidsUseCase(context));
  }
}
