/*
 * Supplies an AuthorizationTVService by passing an ApiClient, fetched from its provider on every
 * get call, to AuthorizeModule.provideAuthorizationTVService. The empty scope metadata marks the
 * binding unscoped, and get keeps nothing between calls, so each call asks the module again.
 */
package alnera.ru.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import alnera.ru.api.ApiClient;
import alnera.ru.api.request.authorization.tv.AuthorizationTVService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthorizeModule_ProvideAuthorizationTVServiceFactory implements Factory<AuthorizationTVService> {
  private final AuthorizeModule module;

  private final Provider<ApiClient> apiClientProvider;

  public AuthorizeModule_ProvideAuthorizationTVServiceFactory(AuthorizeModule module, Provider<ApiClient> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public AuthorizationTVService get() {
    return provideAuthorizationTVService(module, apiClientProvider.get());
  }

  public static AuthorizeModule_ProvideAuthorizationTVServiceFactory create(AuthorizeModule module, Provider<ApiClient> apiClientProvider) {
    return new AuthorizeModule_ProvideAuthorizationTVServiceFactory(module, apiClientProvider);
  }

  public static AuthorizationTVService provideAuthorizationTVService(AuthorizeModule instance, ApiClient apiClient) {
    // checkNotNullFromProvides throws if the module method returns null, so injection never
    // receives a null service.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthorizationTVService(apiClient));
  }
}
