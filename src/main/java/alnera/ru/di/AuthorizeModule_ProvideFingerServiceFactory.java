/*
 * Builds a FingerPrintService for Dagger. Each get call asks the ApiClient provider for a client
 * and hands it to AuthorizeModule's provideFingerService through the static method. That method is
 * public and static, so it can also be called without a factory instance. A null returned by the
 * module method is rejected by checkNotNullFromProvides with a NullPointerException instead of
 * being injected.
 */
package alnera.ru.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import alnera.ru.api.ApiClient;
import alnera.ru.api.request.authorization.fingerprint.FingerPrintService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthorizeModule_ProvideFingerServiceFactory implements Factory<FingerPrintService> {
  private final AuthorizeModule module;

  private final Provider<ApiClient> apiClientProvider;

  public AuthorizeModule_ProvideFingerServiceFactory(AuthorizeModule module, Provider<ApiClient> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public FingerPrintService get() {
    // The client is fetched again on every call, so whether instances are shared depends on how
    // that provider is scoped.
    return provideFingerService(module, apiClientProvider.get());
  }

  public static AuthorizeModule_ProvideFingerServiceFactory create(AuthorizeModule module, Provider<ApiClient> apiClientProvider) {
    return new AuthorizeModule_ProvideFingerServiceFactory(module, apiClientProvider);
  }

  public static FingerPrintService provideFingerService(AuthorizeModule instance, ApiClient apiClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideFingerService(apiClient));
  }
}
