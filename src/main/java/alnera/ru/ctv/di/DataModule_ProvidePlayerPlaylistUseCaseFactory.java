/*
 * Resolves PlayerPlaylistUseCase for the graph by handing the stored DataModule and a freshly
 * fetched Context to the static providePlayerPlaylistUseCase. The factory keeps no result, so its
 * Singleton metadata is honoured only by a holder that caches it.
 */
package alnera.ru.ctv.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import alnera.ru.domain.usecases.PlayerPlaylistUseCase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DataModule_ProvidePlayerPlaylistUseCaseFactory implements Factory<PlayerPlaylistUseCase> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvidePlayerPlaylistUseCaseFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlayerPlaylistUseCase get() {
    return providePlayerPlaylistUseCase(module, contextProvider.get());
  }

  /**
   * create only stores the two references; no use case exists until get() runs.
   */
  public static DataModule_ProvidePlayerPlaylistUseCaseFactory create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvidePlayerPlaylistUseCaseFactory(module, contextProvider);
  }

  /**
   * The module's result must be non-null, or a NullPointerException follows instead of a null
   * being passed on.
   */
  public static PlayerPlaylistUseCase providePlayerPlaylistUseCase(DataModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayerPlaylistUseCase(context));
  }
}
