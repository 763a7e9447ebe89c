package alnera.ru.ctv;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Set;

import alnera.ru.ctv.ui.fragments.epg.EpgChannelsViewModel_HiltModules_KeyModule_ProvideFactory;
import alnera.ru.ctv.ui.fragments.viewmodels.ChannelListViewModel_HiltModules_KeyModule_ProvideFactory;
import alnera.ru.ctv.ui.fragments.viewmodels.EpgViewModel_HiltModules_KeyModule_ProvideFactory;
import alnera.ru.ctv.ui.fragments.viewmodels.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import alnera.ru.ctv.ui.fragments.viewmodels.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import alnera.ru.ctv.ui.fragments.viewmodels.SidebarViewModel_HiltModules_KeyModule_ProvideFactory;
import alnera.ru.ctv.ui.fragments.viewmodels.VideoViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Activity-level component that hands its parent components down to the ViewModel and fragment
 * builders.
 */
public final class ActivityComponentImpl extends ApplicationCtv_HiltComponents.ActivityC {
  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  /**
   * This self-reference is given to fragment builders, so every fragment component shares this
   * activity component.
   */
  public final ActivityComponentImpl activityComponentImpl = this;

  public ActivityComponentImpl(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Each call creates a new ViewModel component builder, paired with the current set of
    // ViewModel keys.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonComponent, activityRetainedComponent));
  }

  @Override
  public ViewModelComponentBuilder getViewModelComponentBuilder() {
    return new ViewModelCBuilder(singletonComponent, activityRetainedComponent);
  }

  /**
   * Empty: no members of this activity are injected by this component.
   */
  @Override
  public void injectBaseMainActivity(BaseMainActivity baseMainActivity) {
  }

  /**
   * Empty: no members of this activity are injected by this component.
   */
  @Override
  public void injectMainActivity(MainActivity mainActivity) {
  }

  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    return new FragmentBuilder(singletonComponent, activityRetainedComponent, activityComponentImpl);
  }

  @Override
  public ViewComponentBuilder viewComponentBuilder() {
    return new ViewCBuilder();
  }

  @Override
  public Set<String> getViewModelKeys() {
    // Keys for the seven Hilt ViewModels. A new Hilt ViewModel needs its key added here.
    // ImmutableSet.of keeps this order and drops duplicates.
    return ImmutableSet.<String>of(ChannelListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EpgChannelsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EpgViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SidebarViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VideoViewModel_HiltModules_KeyModule_ProvideFactory.provide());
  }
}
