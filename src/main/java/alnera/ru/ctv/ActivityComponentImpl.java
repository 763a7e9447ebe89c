/*
 * Serves as the component for one activity, holding the app-wide singleton component and the
 * retained component it belongs to. It hands out builders for ViewModel, fragment and view
 * components, giving each the same parent components, so everything created under one activity
 * shares one singleton graph. The ViewModel factory pairs the set of known ViewModel keys with a
 * fresh ViewModel component builder. Both activity inject methods are empty, so neither activity
 * receives any members from this component.
 */
package alnera.ru.ctv;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

import alnera.ru.ctv.ui.fragments.epg.EpgChannelsViewModel_HiltModules_KeyModule_ProvideFactory;
import alnera.ru.ctv.ui.fragments.viewmodels.ChannelListViewModel_HiltModules_KeyModule_ProvideFactory;
import alnera.ru.ctv.ui.fragments.viewmodels.EpgViewModel_HiltModules_KeyModule_ProvideFactory;
import alnera.ru.ctv.ui.fragments.viewmodels.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import alnera.ru.ctv.ui.fragments.viewmodels.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import alnera.ru.ctv.ui.fragments.viewmodels.SidebarViewModel_HiltModules_KeyModule_ProvideFactory;
import alnera.ru.ctv.ui.fragments.viewmodels.VideoViewModel_HiltModules_KeyModule_ProvideFactory;

public final class ActivityComponentImpl extends ApplicationCtv_HiltComponents.ActivityC {
  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  /**
   * Self-reference handed to fragment builders so fragment components can reach this component,
   * for example to reuse its ViewModel factory.
   */
  public final ActivityComponentImpl activityComponentImpl = this;

  public ActivityComponentImpl(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Each call builds a new key map and a new ViewModel builder; nothing is cached on this
    // component.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonComponent, activityRetainedComponent));
  }

  @Override
  public ViewModelComponentBuilder getViewModelComponentBuilder() {
    return new ViewModelCBuilder(singletonComponent, activityRetainedComponent);
  }

  @Override
  public void injectBaseMainActivity(BaseMainActivity baseMainActivity) {
  }

  @Override
  public void injectMainActivity(MainActivity mainActivity) {
  }

  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    // Fragment components get this component as their parent, besides the singleton and retained
    // ones.
    return new FragmentBuilder(singletonComponent, activityRetainedComponent, activityComponentImpl);
  }

  @Override
  public ViewComponentBuilder viewComponentBuilder() {
    // The view builder is created without any parent component.
    return new ViewCBuilder();
  }

  @Override
  public Map<Class<?>, Boolean> getViewModelKeys() {
    // Keys for the seven Hilt ViewModels. A new Hilt ViewModel needs its key added here.
    // The class-name keys are looked up lazily by class, as the Hilt runtime expects.
    return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(7).put(ChannelListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE).put(EpgChannelsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE).put(EpgViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE).put(MainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE).put(SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE).put(SidebarViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE).put(VideoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE).build());
  }
}
