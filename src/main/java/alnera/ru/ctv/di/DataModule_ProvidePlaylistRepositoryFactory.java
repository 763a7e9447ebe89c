/*
 * Supplies PlaylistRepository to Dagger by calling DataModule.providePlaylistRepository with the
 * Context that contextProvider yields on each request. Nothing is cached in the factory. The
 * Singleton scope recorded in its metadata therefore depends on the code that wraps this factory
 * storing the first value.
 */
package alnera.ru.ctv.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import alnera.ru.domain.playlist.PlaylistRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DataModule_ProvidePlaylistRepositoryFactory implements Factory<PlaylistRepository> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvidePlaylistRepositoryFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlaylistRepository get() {
    return providePlaylistRepository(module, contextProvider.get());
  }

  public static DataModule_ProvidePlaylistRepositoryFactory create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvidePlaylistRepositoryFactory(module, contextProvider);
  }

  /**
   * A null repository from the module stops here with a NullPointerException.
   */
  public static PlaylistRepository providePlaylistRepository(DataModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePlaylistRepository(context));
  }
}
