/*
 * Supplies the ads client when it is injected. Each get() asks both providers for their current
 * values and hands them to the module's method, keeping nothing between calls. The static create
 * and provide methods let the component build the factory or call the module directly.
 */
package alnera.ru.epg.di;

import tv.alnera.adsmodule.AdsModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import alnera.ru.api.models.ApiClientConfig;

/**
 * The Named qualifier recorded here is the one on the api_domain String. It keeps that String
 * apart from any other String binding in the graph.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class EpgModule_ProvideAdsModuleV2Factory implements Factory<AdsModule> {
  private final EpgModule module;

  private final Provider<ApiClientConfig> apiClientConfigProvider;

  private final Provider<String> apiDomainProvider;

  public EpgModule_ProvideAdsModuleV2Factory(EpgModule module, Provider<ApiClientConfig> apiClientConfigProvider, Provider<String> apiDomainProvider) {
    this.module = module;
    this.apiClientConfigProvider = apiClientConfigProvider;
    this.apiDomainProvider = apiDomainProvider;
  }

  @Override
  public AdsModule get() {
    return provideAdsModuleV2(module, apiClientConfigProvider.get(), apiDomainProvider.get());
  }

  public static EpgModule_ProvideAdsModuleV2Factory create(EpgModule module, Provider<ApiClientConfig> apiClientConfigProvider, Provider<String> apiDomainProvider) {
    return new EpgModule_ProvideAdsModuleV2Factory(module, apiClientConfigProvider, apiDomainProvider);
  }

  public static AdsModule provideAdsModuleV2(EpgModule instance, ApiClientConfig apiClientConfig, String apiDomain) {
    // If the module method returns null, a NullPointerException is thrown here rather than the
    // null reaching the class being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAdsModuleV2(apiClientConfig, apiDomain));
  }
}
