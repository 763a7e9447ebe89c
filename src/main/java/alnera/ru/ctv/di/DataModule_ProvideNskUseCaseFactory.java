/*
 * Delivers NskUseCase to the graph: get() takes a Context from its provider and passes it, with
 * the held DataModule, to the static provideNskUseCase. That method calls the module and checks
 * the value. No result is stored, so Singleton reuse is the responsibility of whatever holds the
 * factory.
 */
package alnera.ru.ctv.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import alnera.ru.domain.nsk.NskUseCase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DataModule_ProvideNskUseCaseFactory implements Factory<NskUseCase> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideNskUseCaseFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NskUseCase get() {
    return provideNskUseCase(module, contextProvider.get());
  }

  public static DataModule_ProvideNskUseCaseFactory create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvideNskUseCaseFactory(module, contextProvider);
  }

  /**
   * A null NskUseCase is rejected here with a NullPointerException.
   */
  public static NskUseCase provideNskUseCase(DataModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideNskUseCase(context));
  }
}
