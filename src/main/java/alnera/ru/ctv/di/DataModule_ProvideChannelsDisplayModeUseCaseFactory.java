/*
 * Provides ChannelsDisplayModeUseCase through DataModule, fetching the Context from
 * contextProvider inside each get() call and passing both to the static helper. No instance is
 * kept in the factory, so the holder of the factory must enforce the Singleton scope named in its
 * metadata. Otherwise every get() reaches the module again.
 */
package alnera.ru.ctv.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import alnera.ru.domain.usecases.ChannelsDisplayModeUseCase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DataModule_ProvideChannelsDisplayModeUseCaseFactory implements Factory<ChannelsDisplayModeUseCase> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideChannelsDisplayModeUseCaseFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChannelsDisplayModeUseCase get() {
    return provideChannelsDisplayModeUseCase(module, contextProvider.get());
  }

  public static DataModule_ProvideChannelsDisplayModeUseCaseFactory create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvideChannelsDisplayModeUseCaseFactory(module, contextProvider);
  }

  /**
   * Wraps the module call so that a null use case fails fast with a NullPointerException.
   */
  public static ChannelsDisplayModeUseCase provideChannelsDisplayModeUseCase(DataModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideChannelsDisplayModeUseCase(context));
  }
}
