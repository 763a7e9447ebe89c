/*
 * Answers Dagger's requests for ChannelRepository by calling DataModule.provideChannelRepository
 * with the Context taken from contextProvider on that call. The factory holds only the module and
 * the provider and keeps no result. Under the Singleton scope it records, a repeated call to the
 * module is avoided only where the caller stores the first value.
 */
package alnera.ru.ctv.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import alnera.ru.domain.channel.ChannelRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DataModule_ProvideChannelRepositoryFactory implements Factory<ChannelRepository> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideChannelRepositoryFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChannelRepository get() {
    return provideChannelRepository(module, contextProvider.get());
  }

  public static DataModule_ProvideChannelRepositoryFactory create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvideChannelRepositoryFactory(module, contextProvider);
  }

  /**
   * Static, so the graph can reach the module directly; a null result throws instead of being
   * returned.
   */
  public static ChannelRepository provideChannelRepository(DataModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideChannelRepository(context));
  }
}
