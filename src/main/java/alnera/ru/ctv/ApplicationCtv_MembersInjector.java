/*
 * Fills the presets fields of an ApplicationCtv instance, one of the domain-layer
 * PresetsRepository type and one of the common-layer type. Each field has its own provider, and
 * injectMembers takes one instance from each. The static inject methods set a single field each,
 * and create builds the injector from the two providers.
 */
package alnera.ru.ctv;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import alnera.ru.common.repositories.presets.PresetsRepository;

/**
 * Dagger-generated injector that fills the two presets fields of ApplicationCtv.
 */
@QualifierMetadata
@DaggerGenerated
public final class ApplicationCtv_MembersInjector implements MembersInjector<ApplicationCtv> {
  /**
   * Two distinct PresetsRepository types share a simple name, so the domain one is written fully
   * qualified.
   */
  private final Provider<alnera.ru.domain.PresetsRepository> presetsRepositoryProvider;

  private final Provider<PresetsRepository> newPresetsRepositoryProvider;

  public ApplicationCtv_MembersInjector(
      Provider<alnera.ru.domain.PresetsRepository> presetsRepositoryProvider,
      Provider<PresetsRepository> newPresetsRepositoryProvider) {
    this.presetsRepositoryProvider = presetsRepositoryProvider;
    this.newPresetsRepositoryProvider = newPresetsRepositoryProvider;
  }

  public static MembersInjector<ApplicationCtv> create(
      Provider<alnera.ru.domain.PresetsRepository> presetsRepositoryProvider,
      Provider<PresetsRepository> newPresetsRepositoryProvider) {
    return new ApplicationCtv_MembersInjector(presetsRepositoryProvider, newPresetsRepositoryProvider);
  }

  @Override
  public void injectMembers(ApplicationCtv instance) {
    // get runs at each injection, so what each field receives depends on its provider's scope; the
    // domain repository is fetched and set before the common one.
    injectPresetsRepository(instance, presetsRepositoryProvider.get());
    injectNewPresetsRepository(instance, newPresetsRepositoryProvider.get());
  }

  @InjectedFieldSignature("alnera.ru.ctv.ApplicationCtv.presetsRepository")
  public static void injectPresetsRepository(ApplicationCtv instance,
      alnera.ru.domain.PresetsRepository presetsRepository) {
    instance.presetsRepository = presetsRepository;
  }

  @InjectedFieldSignature("alnera.ru.ctv.ApplicationCtv.newPresetsRepository")
  public static void injectNewPresetsRepository(ApplicationCtv instance,
      PresetsRepository newPresetsRepository) {
    instance.newPresetsRepository = newPresetsRepository;
  }
}
