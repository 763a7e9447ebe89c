/*
 * Dagger factory for DataModule's PlaylistUseCase binding. get() takes the application context
 * from its provider and passes it through the static providePlaylistUseCase to the module method.
 * The scope annotation only records metadata, and this class caches nothing, so each get() calls
 * the module again.
 */
package alnera.ru.ctv.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import alnera.ru.domain.playlist.PlaylistUseCase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DataModule_ProvidePlaylistUseCaseFactory implements Factory<PlaylistUseCase> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvidePlaylistUseCaseFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlaylistUseCase get() {
    return providePlaylistUseCase(module, contextProvider.get());
  }

  public static DataModule_ProvidePlaylistUseCaseFactory create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvidePlaylistUseCaseFactory(module, contextProvider);
  }

  public static PlaylistUseCase providePlaylistUseCase(DataModule instance, Context context) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // here, so null is never injected.
    return Preconditions.checkNotNullFromProvides(instance.providePlaylistUseCase(context));
  }
}
