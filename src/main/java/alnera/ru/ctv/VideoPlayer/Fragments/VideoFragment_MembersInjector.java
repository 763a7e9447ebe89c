/*
 * Dagger-generated members injector that sets VideoFragment.apiClient. create wraps a provider,
 * and injectMembers asks that provider for a value on each call; whether that yields a new client
 * depends on the provider's scope.
 */
package alnera.ru.ctv.VideoPlayer.Fragments;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import alnera.ru.api.ApiClient;

@QualifierMetadata
@DaggerGenerated
public final class VideoFragment_MembersInjector implements MembersInjector<VideoFragment> {
  private final Provider<ApiClient> apiClientProvider;

  public VideoFragment_MembersInjector(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  public static MembersInjector<VideoFragment> create(Provider<ApiClient> apiClientProvider) {
    return new VideoFragment_MembersInjector(apiClientProvider);
  }

  @Override
  public void injectMembers(VideoFragment instance) {
    injectApiClient(instance, apiClientProvider.get());
  }

  @InjectedFieldSignature("alnera.ru.ctv.VideoPlayer.Fragments.VideoFragment.apiClient")
  public static void injectApiClient(VideoFragment instance, ApiClient apiClient) {
    instance.apiClient = apiClient;
  }
}
