/*
 * Supplies the EPG request service. get() takes the ApiClient from its provider and lets the
 * module create the Retrofit service from it. No instance is kept, so each get() creates another
 * service object.
 */
package alnera.ru.epg.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import alnera.ru.api.ApiClient;
import alnera.ru.api.request.epg.EpgService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EpgModule_ProvideEpgServiceFactory implements Factory<EpgService> {
  private final EpgModule module;

  private final Provider<ApiClient> apiClientProvider;

  public EpgModule_ProvideEpgServiceFactory(EpgModule module, Provider<ApiClient> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public EpgService get() {
    // The ApiClient is requested at call time, so creating the factory does not build the client.
    return provideEpgService(module, apiClientProvider.get());
  }

  public static EpgModule_ProvideEpgServiceFactory create(EpgModule module, Provider<ApiClient> apiClientProvider) {
    return new EpgModule_ProvideEpgServiceFactory(module, apiClientProvider);
  }

  public static EpgService provideEpgService(EpgModule instance, ApiClient apiClient) {
    // If the module's create call gives null, NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(instance.provideEpgService(apiClient));
  }
}
