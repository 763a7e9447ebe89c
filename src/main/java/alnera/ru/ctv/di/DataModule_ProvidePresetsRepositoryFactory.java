/*
 * Dagger factory for DataModule's PresetsRepository binding. get() forwards the application
 * context from its provider to the module method through the static providePresetsRepository. The
 * @Singleton and @ApplicationContext annotations are metadata for Dagger, and this class builds
 * through the module on each call.
 */
package alnera.ru.ctv.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import alnera.ru.domain.PresetsRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DataModule_ProvidePresetsRepositoryFactory implements Factory<PresetsRepository> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvidePresetsRepositoryFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PresetsRepository get() {
    return providePresetsRepository(module, contextProvider.get());
  }

  public static DataModule_ProvidePresetsRepositoryFactory create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvidePresetsRepositoryFactory(module, contextProvider);
  }

  public static PresetsRepository providePresetsRepository(DataModule instance, Context context) {
    // A null repository from the module fails fast with a NullPointerException from
    // checkNotNullFromProvides instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providePresetsRepository(context));
  }
}
