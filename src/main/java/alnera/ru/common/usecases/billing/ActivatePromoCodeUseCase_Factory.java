/*
 * Builds ActivatePromoCodeUseCase objects for the dependency graph. The factory holds providers
 * for a billing repository and a forced playlist loader. On each get() it asks both providers for
 * values and passes them to the static newInstance path. The class carries no scope, so every
 * get() call yields a new use case.
 */
package alnera.ru.common.usecases.billing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import alnera.ru.common.repositories.BillingRepository;
import alnera.ru.common.usecases.playlist.ForcedLoadPlaylistUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ActivatePromoCodeUseCase_Factory implements Factory<ActivatePromoCodeUseCase> {
  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<ForcedLoadPlaylistUseCase> forcedLoadPlaylistUseCaseProvider;

  public ActivatePromoCodeUseCase_Factory(Provider<BillingRepository> billingRepositoryProvider,
      Provider<ForcedLoadPlaylistUseCase> forcedLoadPlaylistUseCaseProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.forcedLoadPlaylistUseCaseProvider = forcedLoadPlaylistUseCaseProvider;
  }

  @Override
  public ActivatePromoCodeUseCase get() {
    // Both providers are queried on every call, in constructor-argument order, so whether the
    // dependencies are shared is decided by the providers, not here.
    return newInstance(billingRepositoryProvider.get(), forcedLoadPlaylistUseCaseProvider.get());
  }

  public static ActivatePromoCodeUseCase_Factory create(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<ForcedLoadPlaylistUseCase> forcedLoadPlaylistUseCaseProvider) {
    return new ActivatePromoCodeUseCase_Factory(billingRepositoryProvider, forcedLoadPlaylistUseCaseProvider);
  }

  public static ActivatePromoCodeUseCase newInstance(BillingRepository billingRepository,
      ForcedLoadPlaylistUseCase forcedLoadPlaylistUseCase) {
    return new ActivatePromoCodeUseCase(billingRepository, forcedLoadPlaylistUseCase);
  }
}
