/*
 * Supplies AdsModuleManager to Dagger: get() pulls the Context from contextProvider and passes it,
 * with the held DataModule, to the static provideAdsModuleManager. That method calls the module
 * and checks the result. The factory stores no instance, so the Singleton scope recorded above is
 * honoured only by whatever caches this factory's output.
 */
package alnera.ru.ctv.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import alnera.ru.ctv.Advert.VitrinaAds.AdsModuleManager;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DataModule_ProvideAdsModuleManagerFactory implements Factory<AdsModuleManager> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideAdsModuleManagerFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AdsModuleManager get() {
    return provideAdsModuleManager(module, contextProvider.get());
  }

  public static DataModule_ProvideAdsModuleManagerFactory create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvideAdsModuleManagerFactory(module, contextProvider);
  }

  /**
   * A null from DataModule ends in a NullPointerException here rather than an injected null.
   */
  public static AdsModuleManager provideAdsModuleManager(DataModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdsModuleManager(context));
  }
}
