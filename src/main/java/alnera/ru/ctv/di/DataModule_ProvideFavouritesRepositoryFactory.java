/*
 * Hands FavouritesRepository to the graph by routing the stored DataModule and a Context from
 * contextProvider through the static provideFavouritesRepository. The factory keeps no instance of
 * its own. The Singleton scope listed in its metadata therefore holds only when the code holding
 * this factory caches the first result.
 */
package alnera.ru.ctv.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import alnera.ru.domain.repositories.FavouritesRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DataModule_ProvideFavouritesRepositoryFactory implements Factory<FavouritesRepository> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideFavouritesRepositoryFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FavouritesRepository get() {
    return provideFavouritesRepository(module, contextProvider.get());
  }

  public static DataModule_ProvideFavouritesRepositoryFactory create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvideFavouritesRepositoryFactory(module, contextProvider);
  }

  /**
   * Callable without a factory; it calls the module method and throws a NullPointerException on a
   * null result.
   */
  public static FavouritesRepository provideFavouritesRepository(DataModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideFavouritesRepository(context));
  }
}
