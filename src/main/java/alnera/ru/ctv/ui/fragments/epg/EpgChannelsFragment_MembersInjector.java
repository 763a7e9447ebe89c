/*
 * Fills the fragment's use case field from a provider. create wraps the provider, and each
 * injectMembers call asks it for an instance and passes it to the static setter.
 */
package alnera.ru.ctv.ui.fragments.epg;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import alnera.ru.common.usecases.epg.CurrentToDailyEpgUseCase;

/**
 * Dagger-generated injector that fills the dailyEpgUseCase field of EpgChannelsFragment.
 */
@QualifierMetadata
@DaggerGenerated
public final class EpgChannelsFragment_MembersInjector implements MembersInjector<EpgChannelsFragment> {
  private final Provider<CurrentToDailyEpgUseCase> dailyEpgUseCaseProvider;

  public EpgChannelsFragment_MembersInjector(
      Provider<CurrentToDailyEpgUseCase> dailyEpgUseCaseProvider) {
    this.dailyEpgUseCaseProvider = dailyEpgUseCaseProvider;
  }

  public static MembersInjector<EpgChannelsFragment> create(
      Provider<CurrentToDailyEpgUseCase> dailyEpgUseCaseProvider) {
    return new EpgChannelsFragment_MembersInjector(dailyEpgUseCaseProvider);
  }

  @Override
  public void injectMembers(EpgChannelsFragment instance) {
    // A new get per injection; whether two fragments share one instance depends on how the binding
    // is scoped.
    injectDailyEpgUseCase(instance, dailyEpgUseCaseProvider.get());
  }

  @InjectedFieldSignature("alnera.ru.ctv.ui.fragments.epg.EpgChannelsFragment.dailyEpgUseCase")
  public static void injectDailyEpgUseCase(EpgChannelsFragment instance,
      CurrentToDailyEpgUseCase dailyEpgUseCase) {
    // Writes the field directly; a lateinit property exposes its backing field with the setter's
    // visibility, which makes this assignment possible.
    instance.dailyEpgUseCase = dailyEpgUseCase;
  }
}
