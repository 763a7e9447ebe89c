/*
 * Builds a UserInfoService for Dagger. Every get call resolves an ApiClient from its provider and
 * passes it to AuthorizeModule's provideUserInfoService through the static method, which can also
 * be called without a factory instance. checkNotNullFromProvides turns a null from the module
 * method into a NullPointerException, so a null service never reaches the component.
 */
package alnera.ru.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import alnera.ru.api.ApiClient;
import alnera.ru.api.request.authorization.userInfo.UserInfoService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthorizeModule_ProvideUserInfoServiceFactory implements Factory<UserInfoService> {
  private final AuthorizeModule module;

  private final Provider<ApiClient> apiClientProvider;

  public AuthorizeModule_ProvideUserInfoServiceFactory(AuthorizeModule module, Provider<ApiClient> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public UserInfoService get() {
    // A new provider lookup happens here each time; reuse of the client depends on how that
    // provider is scoped.
    return provideUserInfoService(module, apiClientProvider.get());
  }

  public static AuthorizeModule_ProvideUserInfoServiceFactory create(AuthorizeModule module, Provider<ApiClient> apiClientProvider) {
    return new AuthorizeModule_ProvideUserInfoServiceFactory(module, apiClientProvider);
  }

  public static UserInfoService provideUserInfoService(AuthorizeModule instance, ApiClient apiClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserInfoService(apiClient));
  }
}
