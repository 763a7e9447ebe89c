/*
 * Supplies an AutoPauseRepository to Dagger. Each get() takes a Context and an AutoPauseDao from
 * their providers and passes both to DataModule.provideAutoPauseRepository. The static create
 * method only stores the module and the two providers, so no dependency is read until get() runs.
 * The static provideAutoPauseRepository makes the same module call without a factory instance. A
 * null result from the module method is rejected by Preconditions.checkNotNullFromProvides instead
 * of being handed on.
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
import alnera.ru.domain.repositories.AutoPauseRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DataModule_ProvideAutoPauseRepositoryFactory implements Factory<AutoPauseRepository> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AutoPauseDao> autoPauseDaoProvider;

  public DataModule_ProvideAutoPauseRepositoryFactory(DataModule module,
      Provider<Context> contextProvider, Provider<AutoPauseDao> autoPauseDaoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.autoPauseDaoProvider = autoPauseDaoProvider;
  }

  @Override
  public AutoPauseRepository get() {
    // Both providers are read again on every call, and this class caches nothing between calls.
    return provideAutoPauseRepository(module, contextProvider.get(), autoPauseDaoProvider.get());
  }

  public static DataModule_ProvideAutoPauseRepositoryFactory create(DataModule module,
      Provider<Context> contextProvider, Provider<AutoPauseDao> autoPauseDaoProvider) {
    return new DataModule_ProvideAutoPauseRepositoryFactory(module, contextProvider, autoPauseDaoProvider);
  }

  public static AutoPauseRepository provideAutoPauseRepository(DataModule instance, Context context,
      AutoPauseDao autoPauseDao) {
    return Preconditions.checkNotNullFromProvides(instance.provideAutoPauseRepository(context, autoPauseDao));
  }
}
