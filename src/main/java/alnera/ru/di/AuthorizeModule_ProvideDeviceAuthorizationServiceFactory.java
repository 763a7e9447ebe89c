/*
 * Supplies a DeviceAuthorizationService by passing an ApiClient, taken from its provider on each
 * get call, to AuthorizeModule.provideDeviceAuthorizationService. The scope metadata is empty, so
 * the binding is unscoped, and nothing is kept between calls: every get reaches the module again.
 */
package alnera.ru.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import alnera.ru.api.ApiClient;
import alnera.ru.api.request.authorization.device.DeviceAuthorizationService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthorizeModule_ProvideDeviceAuthorizationServiceFactory implements Factory<DeviceAuthorizationService> {
  private final AuthorizeModule module;

  private final Provider<ApiClient> apiClientProvider;

  public AuthorizeModule_ProvideDeviceAuthorizationServiceFactory(AuthorizeModule module, Provider<ApiClient> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public DeviceAuthorizationService get() {
    // The ApiClient provider is asked on each call, so its own scope decides whether one client is
    // reused.
    return provideDeviceAuthorizationService(module, apiClientProvider.get());
  }

  public static AuthorizeModule_ProvideDeviceAuthorizationServiceFactory create(AuthorizeModule module, Provider<ApiClient> apiClientProvider) {
    return new AuthorizeModule_ProvideDeviceAuthorizationServiceFactory(module, apiClientProvider);
  }

  public static DeviceAuthorizationService provideDeviceAuthorizationService(AuthorizeModule instance, ApiClient apiClient) {
    // checkNotNullFromProvides rejects a null from the module with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceAuthorizationService(apiClient));
  }
}
