/*
 * Dagger factory for ApiClient: get() pulls an ApiClientConfig and a @Named main-domain String
 * from their providers and passes both to ApiModule.provideApiClient, calling the module anew on
 * each request.
 */
package alnera.ru.ctv.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import alnera.ru.api.ApiClient;
import alnera.ru.api.models.ApiClientConfig;

/**
 * Named tells this String input apart from other String bindings, such as the domain and device id
 * ones.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ApiModule_ProvideApiClientFactory implements Factory<ApiClient> {
  private final ApiModule module;

  private final Provider<ApiClientConfig> apiClientConfigProvider;

  private final Provider<String> mainDomainProvider;

  public ApiModule_ProvideApiClientFactory(ApiModule module, Provider<ApiClientConfig> apiClientConfigProvider, Provider<String> mainDomainProvider) {
    this.module = module;
    this.apiClientConfigProvider = apiClientConfigProvider;
    this.mainDomainProvider = mainDomainProvider;
  }

  @Override
  public ApiClient get() {
    // Config is fetched before the domain; whether either is shared depends on how those providers
    // are scoped, not on this factory.
    return provideApiClient(module, apiClientConfigProvider.get(), mainDomainProvider.get());
  }

  public static ApiModule_ProvideApiClientFactory create(ApiModule module, Provider<ApiClientConfig> apiClientConfigProvider, Provider<String> mainDomainProvider) {
    return new ApiModule_ProvideApiClientFactory(module, apiClientConfigProvider, mainDomainProvider);
  }

  public static ApiClient provideApiClient(ApiModule instance, ApiClientConfig apiClientConfig, String mainDomain) {
    // A null ApiClient from the module throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideApiClient(apiClientConfig, mainDomain));
  }
}
