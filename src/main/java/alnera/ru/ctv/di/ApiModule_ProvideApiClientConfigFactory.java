/*
 * Dagger factory for ApiClientConfig: each get() takes a context from contextProvider and calls
 * ApiModule.provideApiClientConfig again, keeping nothing between calls.
 */
package alnera.ru.ctv.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import alnera.ru.api.models.ApiClientConfig;

/**
 * Empty scope metadata means the binding is unscoped; the qualifier marks the Context input as the
 * application context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ApiModule_ProvideApiClientConfigFactory implements Factory<ApiClientConfig> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvideApiClientConfigFactory(ApiModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApiClientConfig get() {
    return provideApiClientConfig(module, contextProvider.get());
  }

  public static ApiModule_ProvideApiClientConfigFactory create(ApiModule module, Provider<Context> contextProvider) {
    return new ApiModule_ProvideApiClientConfigFactory(module, contextProvider);
  }

  public static ApiClientConfig provideApiClientConfig(ApiModule instance, Context context) {
    // A null from the module throws NullPointerException here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideApiClientConfig(context));
  }
}
