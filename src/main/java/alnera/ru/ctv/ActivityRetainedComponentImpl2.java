package alnera.ru.ctv;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.internal.LazyClassKeyMap;

import java.util.Map;

import javax.inject.Provider;

import alnera.ru.common.repositories.EpgRepository;
import alnera.ru.common.usecases.epg.CurrentEpgUseCase;
import alnera.ru.domain.models.ConditionsData;
import alnera.ru.domain.playlist.PlaylistRepository;
import alnera.ru.domain.usecases.KidsModeUseCase;
import alnera.ru.domain.utils.models.Configuration;

import valvovia.ctv.ViewModelFactory;

/**
 * The view model component: one per Hilt view model, it builds that view model through the
 * ViewModelFactory providers. Repositories come from the singleton component; the use cases made
 * here are new for each view model.
 */
public final class ActivityRetainedComponentImpl2 extends ApplicationCtv_HiltComponents.ViewModelC {
  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public final ActivityRetainedComponentImpl2 viewModelComponentImpl = this;

  public Provider<ViewModel> channelListViewModelProvider;

  public Provider<ViewModel> epgChannelsViewModelProvider;

  public Provider<ViewModel> epgViewModelProvider;

  public Provider<ViewModel> mainViewModelProvider;

  public Provider<ViewModel> settingsViewModelProvider;

  public Provider<ViewModel> sidebarViewModelProvider;

  public Provider<ViewModel> videoViewModelProvider;

  public ActivityRetainedComponentImpl2(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    initialize();
  }

  @SuppressWarnings("unchecked")
  private void initialize() {
    // The indexes follow ViewModelFactory: 0 channel list, 1 EPG channels, 2 EPG, 3 main,
    // 4 settings, 5 sidebar, 6 video. No DoubleCheck: the ViewModelStore keeps the one instance.
    this.channelListViewModelProvider = new ViewModelFactory(singletonComponent, viewModelComponentImpl, 0);
    this.epgChannelsViewModelProvider = new ViewModelFactory(singletonComponent, viewModelComponentImpl, 1);
    this.epgViewModelProvider = new ViewModelFactory(singletonComponent, viewModelComponentImpl, 2);
    this.mainViewModelProvider = new ViewModelFactory(singletonComponent, viewModelComponentImpl, 3);
    this.settingsViewModelProvider = new ViewModelFactory(singletonComponent, viewModelComponentImpl, 4);
    this.sidebarViewModelProvider = new ViewModelFactory(singletonComponent, viewModelComponentImpl, 5);
    this.videoViewModelProvider = new ViewModelFactory(singletonComponent, viewModelComponentImpl, 6);
  }

  /**
   * A new current-EPG use case on the shared EPG repository.
   */
  public CurrentEpgUseCase epgUseCase() {
    return new CurrentEpgUseCase((EpgRepository) singletonComponent.epgRepositoryProvider.get());
  }

  /**
   * A new kids-mode use case, shared in form by the channel list, main and sidebar view models.
   */
  public static KidsModeUseCase sharedChannelUseCase(ActivityRetainedComponentImpl2 impl) {
    return new KidsModeUseCase((PlaylistRepository) impl.singletonComponent.playlistRepositoryProvider.get(), (Configuration) impl.singletonComponent.configurationProvider.get(), (ConditionsData) impl.singletonComponent.conditionsDataProvider.get());
  }

  @Override
  public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
    // Keyed by class name, like the keys of the *_HiltModules.KeyModule set.
    return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(7)
        .put("alnera.ru.ctv.ui.fragments.viewmodels.ChannelListViewModel", channelListViewModelProvider)
        .put("alnera.ru.ctv.ui.fragments.epg.EpgChannelsViewModel", epgChannelsViewModelProvider)
        .put("alnera.ru.ctv.ui.fragments.viewmodels.EpgViewModel", epgViewModelProvider)
        .put("alnera.ru.ctv.ui.fragments.viewmodels.MainViewModel", mainViewModelProvider)
        .put("alnera.ru.ctv.ui.fragments.viewmodels.SettingsViewModel", settingsViewModelProvider)
        .put("alnera.ru.ctv.ui.fragments.viewmodels.SidebarViewModel", sidebarViewModelProvider)
        .put("alnera.ru.ctv.ui.fragments.viewmodels.VideoViewModel", videoViewModelProvider)
        .build());
  }

  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    // No view model of the app uses assisted injection.
    return ImmutableMap.<Class<?>, Object>of();
  }
}
