/*
 * Produces ConditionsData by delegating to DataModule.provideConditionsData with the Context
 * currently returned by contextProvider. Nothing is cached here, so although the binding is
 * recorded as Singleton, each direct get() reaches the module once more.
 */
package alnera.ru.ctv.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import alnera.ru.domain.models.ConditionsData;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DataModule_ProvideConditionsDataFactory implements Factory<ConditionsData> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideConditionsDataFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Both collaborators come from the constructor and never change, so repeated calls differ only
   * in what the module returns.
   */
  @Override
  public ConditionsData get() {
    return provideConditionsData(module, contextProvider.get());
  }

  public static DataModule_ProvideConditionsDataFactory create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvideConditionsDataFactory(module, contextProvider);
  }

  /**
   * Non-null is enforced: a null result throws a NullPointerException.
   */
  public static ConditionsData provideConditionsData(DataModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideConditionsData(context));
  }
}
