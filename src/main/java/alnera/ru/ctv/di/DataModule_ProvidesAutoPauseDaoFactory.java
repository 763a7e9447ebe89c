/*
 * Supplies an AutoPauseDao to Dagger. Each get() takes a Context from its provider and hands it to
 * DataModule.providesAutoPauseDao. The static providesAutoPauseDao wrapper rejects a null result
 * through Preconditions.checkNotNullFromProvides. The constructor and create only store the module
 * and the context provider, so the context is not read until get() runs.
 */
package alnera.ru.ctv.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import alnera.ru.data.local.AutoPauseDao;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DataModule_ProvidesAutoPauseDaoFactory implements Factory<AutoPauseDao> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvidesAutoPauseDaoFactory(DataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AutoPauseDao get() {
    // Nothing is cached here, so every get() calls the module method again.
    return providesAutoPauseDao(module, contextProvider.get());
  }

  public static DataModule_ProvidesAutoPauseDaoFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_ProvidesAutoPauseDaoFactory(module, contextProvider);
  }

  public static AutoPauseDao providesAutoPauseDao(DataModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesAutoPauseDao(context));
  }
}
