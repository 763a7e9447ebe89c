/*
 * Builds Billing for the graph by forwarding the held DataModule and a freshly fetched Context to
 * DataModule.provideBilling. The scope metadata marks the binding Singleton, yet this class caches
 * nothing, so each get() runs the module method again.
 */
package alnera.ru.ctv.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import alnera.ru.ctv.Billing.mvvm.Billing;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DataModule_ProvideBillingFactory implements Factory<Billing> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideBillingFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The Context is requested at call time, not at construction, so creating the factory does not
   * touch the provider.
   */
  @Override
  public Billing get() {
    return provideBilling(module, contextProvider.get());
  }

  public static DataModule_ProvideBillingFactory create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvideBillingFactory(module, contextProvider);
  }

  public static Billing provideBilling(DataModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideBilling(context));
  }
}
