/*
 * Supplies the programme DAO. Each get() takes the AppDatabase from its provider and passes it to
 * the module's method, keeping no instance between calls.
 */
package alnera.ru.epg.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import alnera.ru.storage.database.AppDatabase;
import alnera.ru.storage.database.dao.EpgDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EpgModule_ProvideEpgDaoFactory implements Factory<EpgDao> {
  private final EpgModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public EpgModule_ProvideEpgDaoFactory(EpgModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public EpgDao get() {
    // The provider is asked for the database on every get(), so the DAO comes from whatever
    // AppDatabase that binding yields at that moment.
    return provideEpgDao(module, appDatabaseProvider.get());
  }

  public static EpgModule_ProvideEpgDaoFactory create(EpgModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new EpgModule_ProvideEpgDaoFactory(module, appDatabaseProvider);
  }

  public static EpgDao provideEpgDao(EpgModule instance, AppDatabase appDatabase) {
    // A null return from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideEpgDao(appDatabase));
  }
}
