/*
 * Lets Dagger produce OnboardingUseCase by calling DataModule.provideOnboardingUseCase with the
 * Context that contextProvider returns at call time. This class keeps only the module and the
 * provider, never the use case. The Singleton scope in its metadata is therefore enforced wherever
 * the factory is wrapped.
 */
package alnera.ru.ctv.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import alnera.ru.domain.usecases.onboarding.OnboardingUseCase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DataModule_ProvideOnboardingUseCaseFactory implements Factory<OnboardingUseCase> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideOnboardingUseCaseFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Fetching the Context here rather than in the constructor defers any work in the provider until
   * a use case is needed.
   */
  @Override
  public OnboardingUseCase get() {
    return provideOnboardingUseCase(module, contextProvider.get());
  }

  public static DataModule_ProvideOnboardingUseCaseFactory create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvideOnboardingUseCaseFactory(module, contextProvider);
  }

  public static OnboardingUseCase provideOnboardingUseCase(DataModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideOnboardingUseCase(context));
  }
}
