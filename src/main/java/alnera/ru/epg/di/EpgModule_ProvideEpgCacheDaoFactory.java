/*
 * Supplies the EPG cache DAO. Each get() pulls the database from its provider and calls the
 * module's method. The DAO is not cached here, so the database's epgCacheDao() is called again for
 * every request.
 */
package alnera.ru.epg.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import alnera.ru.storage.database.AppDatabase;
import alnera.ru.storage.database.dao.EpgCacheDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EpgModule_ProvideEpgCacheDaoFactory implements Factory<EpgCacheDao> {
  private final EpgModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public EpgModule_ProvideEpgCacheDaoFactory(EpgModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public EpgCacheDao get() {
    // The database is requested at get() time, not at construction. Building the factory therefore
    // does not open the database.
    return provideEpgCacheDao(module, appDatabaseProvider.get());
  }

  public static EpgModule_ProvideEpgCacheDaoFactory create(EpgModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new EpgModule_ProvideEpgCacheDaoFactory(module, appDatabaseProvider);
  }

  public static EpgCacheDao provideEpgCacheDao(EpgModule instance, AppDatabase appDatabase) {
    // A null DAO from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideEpgCacheDao(appDatabase));
  }
}
