/*
 * Injects members into the app's fragments from the singleton component and gives fragments the
 * ViewModel factory of their parent activity component. Only VideoFragment and EpgChannelsFragment
 * receive anything; the other inject methods are empty.
 */
package alnera.ru.ctv;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import alnera.ru.common.repositories.EpgRepository;
import alnera.ru.common.usecases.epg.CurrentToDailyEpgUseCase;
import alnera.ru.ctv.VideoPlayer.Fragments.VideoFragment;
import alnera.ru.ctv.VideoPlayer.Fragments.VideoFragment_MembersInjector;
import alnera.ru.ctv.ui.fragments.EpgFragment;
import alnera.ru.ctv.ui.fragments.SettingsFragment;
import alnera.ru.ctv.ui.fragments.UserAgeFragment;
import alnera.ru.ctv.ui.fragments.channels.ChannelListFragment;
import alnera.ru.ctv.ui.fragments.epg.EpgChannelsFragment;
import alnera.ru.ctv.ui.fragments.epg.EpgChannelsFragment_MembersInjector;
import alnera.ru.ctv.ui.fragments.sidebar.SidebarFragment;

public final class FragmentComponentImpl extends ApplicationCtv_HiltComponents.FragmentC {
  public final SingletonComponentImpl singletonComponent;

  public final ActivityComponentImpl activityComponentImpl;

  public FragmentComponentImpl(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent,
      ActivityComponentImpl activityComponentImpl) {
    this.singletonComponent = singletonComponent;
    this.activityComponentImpl = activityComponentImpl;

  }

  @Override
  public void injectVideoFragment(VideoFragment videoFragment) {
    // The ApiClient is whatever singletonComponent.apiClient() returns at injection time.
    VideoFragment_MembersInjector.injectApiClient(videoFragment, singletonComponent.apiClient());
  }

  /**
   * Empty, like the inject methods for the EPG, settings, sidebar and user-age fragments: they get
   * no members here.
   */
  @Override
  public void injectChannelListFragment(ChannelListFragment channelListFragment) {
  }

  @Override
  public void injectEpgChannelsFragment(EpgChannelsFragment epgChannelsFragment) {
    // A new use case is built for each injection, wrapping the EPG repository taken from the
    // singleton component's provider.
    EpgChannelsFragment_MembersInjector.injectDailyEpgUseCase(epgChannelsFragment, new CurrentToDailyEpgUseCase((EpgRepository) singletonComponent.epgRepositoryProvider.get()));
  }

  @Override
  public void injectEpgFragment(EpgFragment epgFragment) {
  }

  @Override
  public void injectSettingsFragment(SettingsFragment settingsFragment) {
  }

  @Override
  public void injectSidebarFragment(SidebarFragment sidebarFragment) {
  }

  @Override
  public void injectUserAgeFragment(UserAgeFragment userAgeFragment) {
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Delegating keeps fragment ViewModels on the same key set and builder setup as the
    // activity's.
    return activityComponentImpl.getHiltInternalFactoryFactory();
  }

  @Override
  public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
    // A new view builder per call, created without a parent component.
    return new ViewWithFragmentCBuilder();
  }
}
