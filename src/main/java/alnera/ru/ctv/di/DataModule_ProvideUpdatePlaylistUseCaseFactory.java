/*
 * Dagger factory for DataModule's UpdatePlaylistUseCase binding. get() pulls the application
 * context from its provider and hands it through the static provideUpdatePlaylistUseCase to the
 * module method. The @Singleton scope is recorded only as metadata, so this class calls the module
 * again on every get().
 */
package alnera.ru.ctv.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import alnera.ru.domain.usecases.UpdatePlaylistUseCase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DataModule_ProvideUpdatePlaylistUseCaseFactory implements Factory<UpdatePlaylistUseCase> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideUpdatePlaylistUseCaseFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UpdatePlaylistUseCase get() {
    return provideUpdatePlaylistUseCase(module, contextProvider.get());
  }

  public static DataModule_ProvideUpdatePlaylistUseCaseFactory create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvideUpdatePlaylistUseCaseFactory(module, contextProvider);
  }

  public static UpdatePlaylistUseCase provideUpdatePlaylistUseCase(DataModule instance, Context context) {
    // A null from the module is not passed on: checkNotNullFromProvides throws a
    // NullPointerException at this point instead.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdatePlaylistUseCase(context));
  }
}
