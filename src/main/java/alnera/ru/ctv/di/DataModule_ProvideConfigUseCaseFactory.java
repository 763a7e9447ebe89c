/*
 * Resolves ConfigUseCase by asking DataModule for it with the Context fetched on each request. The
 * static create and provideConfigUseCase let the graph build the factory, or call the module,
 * without an instance. Neither stores the result, so Singleton reuse depends on whatever holds the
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

import alnera.ru.domain.config.ConfigUseCase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DataModule_ProvideConfigUseCaseFactory implements Factory<ConfigUseCase> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideConfigUseCaseFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfigUseCase get() {
    return provideConfigUseCase(module, contextProvider.get());
  }

  public static DataModule_ProvideConfigUseCaseFactory create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvideConfigUseCaseFactory(module, contextProvider);
  }

  /**
   * Throws a NullPointerException if the module hands back null.
   */
  public static ConfigUseCase provideConfigUseCase(DataModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigUseCase(context));
  }
}
