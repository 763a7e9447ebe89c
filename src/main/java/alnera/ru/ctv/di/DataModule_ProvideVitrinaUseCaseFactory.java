/*
 * Dagger factory for DataModule's VitrinaUseCase binding. get() fetches the context from its
 * provider and forwards it through the static provideVitrinaUseCase to the module. The factory
 * holds only the module and the context provider, and it keeps no built instance.
 */
package alnera.ru.ctv.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import alnera.ru.domain.vitrina.VitrinaUseCase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DataModule_ProvideVitrinaUseCaseFactory implements Factory<VitrinaUseCase> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideVitrinaUseCaseFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public VitrinaUseCase get() {
    return provideVitrinaUseCase(module, contextProvider.get());
  }

  public static DataModule_ProvideVitrinaUseCaseFactory create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvideVitrinaUseCaseFactory(module, contextProvider);
  }

  public static VitrinaUseCase provideVitrinaUseCase(DataModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so the
    // failure shows here.
    return Preconditions.checkNotNullFromProvides(instance.provideVitrinaUseCase(context));
  }
}
