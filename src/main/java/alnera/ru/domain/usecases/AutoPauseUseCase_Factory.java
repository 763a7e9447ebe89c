/*
 * Supplies AutoPauseUseCase objects to Dagger: the factory keeps a provider of
 * AutoPauseRepository, and each get() pulls a repository from it and passes it to newInstance,
 * which calls the use case constructor.
 */
package alnera.ru.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import alnera.ru.domain.repositories.AutoPauseRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AutoPauseUseCase_Factory implements Factory<AutoPauseUseCase> {
  private final Provider<AutoPauseRepository> autoPauseRepositoryProvider;

  public AutoPauseUseCase_Factory(Provider<AutoPauseRepository> autoPauseRepositoryProvider) {
    this.autoPauseRepositoryProvider = autoPauseRepositoryProvider;
  }

  @Override
  public AutoPauseUseCase get() {
    // No caching happens here, so every call builds a new use case around whatever repository the
    // provider returns at that moment.
    return newInstance(autoPauseRepositoryProvider.get());
  }

  public static AutoPauseUseCase_Factory create(
      Provider<AutoPauseRepository> autoPauseRepositoryProvider) {
    return new AutoPauseUseCase_Factory(autoPauseRepositoryProvider);
  }

  /**
   * Static so generated component code can build the use case directly from an already resolved
   * repository, without a factory instance.
   */
  public static AutoPauseUseCase newInstance(AutoPauseRepository autoPauseRepository) {
    return new AutoPauseUseCase(autoPauseRepository);
  }
}
