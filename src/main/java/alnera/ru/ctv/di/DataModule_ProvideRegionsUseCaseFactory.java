/*
 * Dagger factory for DataModule's RegionsUseCase binding. get() obtains the application context
 * from its provider and passes it through the static provideRegionsUseCase to the module method.
 * The factory stores only the module and the provider, so any caching for the @Singleton scope
 * happens in the component.
 */
package alnera.ru.ctv.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import alnera.ru.domain.usecases.RegionsUseCase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DataModule_ProvideRegionsUseCaseFactory implements Factory<RegionsUseCase> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideRegionsUseCaseFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RegionsUseCase get() {
    return provideRegionsUseCase(module, contextProvider.get());
  }

  public static DataModule_ProvideRegionsUseCaseFactory create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvideRegionsUseCaseFactory(module, contextProvider);
  }

  public static RegionsUseCase provideRegionsUseCase(DataModule instance, Context context) {
    // A null RegionsUseCase from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRegionsUseCase(context));
  }
}
