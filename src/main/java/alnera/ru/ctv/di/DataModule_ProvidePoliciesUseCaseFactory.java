/*
 * Dagger factory for DataModule's PoliciesUseCase binding. get() reads the context from its
 * provider and hands it to the module through the static providePoliciesUseCase, which the
 * component can also call without a factory object. This class keeps no instance of its own.
 */
package alnera.ru.ctv.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import alnera.ru.domain.usecases.PoliciesUseCase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DataModule_ProvidePoliciesUseCaseFactory implements Factory<PoliciesUseCase> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvidePoliciesUseCaseFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PoliciesUseCase get() {
    // The context is fetched at every get() rather than held by the factory, so the provider
    // decides which context is used.
    return providePoliciesUseCase(module, contextProvider.get());
  }

  public static DataModule_ProvidePoliciesUseCaseFactory create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvidePoliciesUseCaseFactory(module, contextProvider);
  }

  public static PoliciesUseCase providePoliciesUseCase(DataModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePoliciesUseCase(context));
  }
}
