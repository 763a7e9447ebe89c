/*
 * Supplies GetActivePromoCodesUseCase instances from one billing repository provider: each get()
 * pulls a repository and hands it to newInstance, which can also be called directly when a
 * repository is already at hand.
 */
package alnera.ru.common.usecases.billing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import alnera.ru.common.repositories.BillingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetActivePromoCodesUseCase_Factory implements Factory<GetActivePromoCodesUseCase> {
  private final Provider<BillingRepository> billingRepositoryProvider;

  public GetActivePromoCodesUseCase_Factory(
      Provider<BillingRepository> billingRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public GetActivePromoCodesUseCase get() {
    return newInstance(billingRepositoryProvider.get());
  }

  public static GetActivePromoCodesUseCase_Factory create(
      Provider<BillingRepository> billingRepositoryProvider) {
    return new GetActivePromoCodesUseCase_Factory(billingRepositoryProvider);
  }

  // Static path that needs no provider; get() routes through it, so both paths construct the use
  // case in the same way.
  public static GetActivePromoCodesUseCase newInstance(BillingRepository billingRepository) {
    return new GetActivePromoCodesUseCase(billingRepository);
  }
}
