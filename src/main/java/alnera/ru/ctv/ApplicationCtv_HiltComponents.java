/*
 * Declares the Hilt component hierarchy as nested abstract classes. SingletonC is the root
 * component built from the listed app modules. Each other class is a subcomponent tied to one
 * Android lifecycle scope: activity-retained, activity, view model, fragment, view or service.
 * Each component implements injector and entry-point interfaces, so an instance can inject the
 * matching Android classes and hand out builders for its child components. The module lists decide
 * which bindings each level sees: view-model keys are installed at the activity-retained level and
 * view-model bindings at the view-model level.
 */
package alnera.ru.ctv;

import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;

import javax.inject.Singleton;

import alnera.ru.common.providers.InstallTsModule;
import alnera.ru.ctv.VideoPlayer.Fragments.VideoFragment_GeneratedInjector;
import alnera.ru.ctv.di.ApiModule;
import alnera.ru.ctv.di.AppModule;
import alnera.ru.ctv.di.ConfigModule;
import alnera.ru.ctv.di.DataModule;
import alnera.ru.ctv.di.EpgModule;
import alnera.ru.ctv.di.OwnMetricaDataProvider;
import alnera.ru.ctv.di.StorageModule;
import alnera.ru.ctv.ui.fragments.EpgFragment_GeneratedInjector;
import alnera.ru.ctv.ui.fragments.SettingsFragment_GeneratedInjector;
import alnera.ru.ctv.ui.fragments.UserAgeFragment_GeneratedInjector;
import alnera.ru.ctv.ui.fragments.channels.ChannelListFragment_GeneratedInjector;
import alnera.ru.ctv.ui.fragments.epg.EpgChannelsFragment_GeneratedInjector;
import alnera.ru.ctv.ui.fragments.epg.EpgChannelsViewModel_HiltModules;
import alnera.ru.ctv.ui.fragments.sidebar.SidebarFragment_GeneratedInjector;
import alnera.ru.ctv.ui.fragments.viewmodels.ChannelListViewModel_HiltModules;
import alnera.ru.ctv.ui.fragments.viewmodels.EpgViewModel_HiltModules;
import alnera.ru.ctv.ui.fragments.viewmodels.MainViewModel_HiltModules;
import alnera.ru.ctv.ui.fragments.viewmodels.SettingsViewModel_HiltModules;
import alnera.ru.ctv.ui.fragments.viewmodels.SidebarViewModel_HiltModules;
import alnera.ru.ctv.ui.fragments.viewmodels.VideoViewModel_HiltModules;
import alnera.ru.di.AuthorizeModule;
import alnera.ru.presets.PresetsModule;
import alnera.ru.presets.PresetsProvider;

public final class ApplicationCtv_HiltComponents {
  /**
   * Private constructor: the class only serves as a namespace for the nested components.
   */
  private ApplicationCtv_HiltComponents() {
  }

  /**
   * Fragment-scoped subcomponent; the seven fragment injector interfaces let it inject fields into
   * those fragments, and the view-with-fragment builder entry point lets views inside a fragment
   * get their own child component.
   */
  @Subcomponent
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, VideoFragment_GeneratedInjector, EpgFragment_GeneratedInjector, SettingsFragment_GeneratedInjector, UserAgeFragment_GeneratedInjector, ChannelListFragment_GeneratedInjector, EpgChannelsFragment_GeneratedInjector, SidebarFragment_GeneratedInjector {
  }

  /**
   * Activity-scoped subcomponent with injectors for BaseMainActivity and MainActivity; it also
   * exposes builders for fragment and view children and the view-model factory hooks used when an
   * activity creates view models.
   */
  @Subcomponent(
    modules = {
        ActivityModule.class,
        ActivityBindingsModule.class,
        HiltWrapper_ActivityModule.class,
        HiltWrapper_DefaultViewModelFactories_ActivityModule.class
    }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, BaseMainActivity_GeneratedInjector, MainActivity_GeneratedInjector {
    // Map of view model classes Hilt can create. The default factory uses it to choose between
    // Hilt and a plain factory.
    @Override
    @HiltViewModelMap.KeySet
    public abstract Map getViewModelKeys() ;

    // Builder for the view-model component; the Hilt view-model factory uses it to create a
    // separate ViewModelC for each view model it builds.
    @Override
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder() ;
  }

  /**
   * View-scoped child of the activity component for views that are not inside a fragment; it
   * installs no modules of its own.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
  }

  /**
   * Same scope annotation as ViewC, but reached through the fragment component, for views hosted
   * inside a fragment.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
  }

  /**
   * View-model-scoped subcomponent; the seven BindsModule entries put each listed view model into
   * the map the Hilt view-model factory reads when building that view model.
   */
  @Subcomponent(
    modules = {
        ChannelListViewModel_HiltModules.BindsModule.class,
        EpgChannelsViewModel_HiltModules.BindsModule.class,
        EpgViewModel_HiltModules.BindsModule.class,
        HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
        MainViewModel_HiltModules.BindsModule.class,
        SettingsViewModel_HiltModules.BindsModule.class,
        SidebarViewModel_HiltModules.BindsModule.class,
        VideoViewModel_HiltModules.BindsModule.class
    }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
  }

  /**
   * Retained across configuration changes of its activity and parent of ActivityC; each KeyModule
   * here pairs with the BindsModule of the same view model in ViewModelC and contributes the class
   * key that ActivityC.getViewModelKeys reports.
   */
  @Subcomponent(
    modules = {
        ActivityRetainedModule.class,
        ActivityRetainedKeyModule.class,
        ChannelListViewModel_HiltModules.KeyModule.class,
        EpgChannelsViewModel_HiltModules.KeyModule.class,
        EpgViewModel_HiltModules.KeyModule.class,
        HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
        MainViewModel_HiltModules.KeyModule.class,
        SettingsViewModel_HiltModules.KeyModule.class,
        SidebarViewModel_HiltModules.KeyModule.class,
        VideoViewModel_HiltModules.KeyModule.class
    }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
  }

  /**
   * Service-scoped subcomponent with no modules of its own, so services see only bindings
   * inherited from SingletonC.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
  }

  /**
   * Singleton root: the listed modules supply app-wide bindings, including two distinct EpgModule
   * classes from different packages. Implementing OwnMetricaDataProvider and PresetsProvider lets
   * code fetch those bindings through EntryPointAccessors, as ApplicationCtv does for
   * OwnMetricaData.
   */
  @Component(
    modules = {
        ApiModule.class,
        AppModule.class,
        ApplicationContextModule.class,
        SingletonBindingsModule.class,
        SingletonProvidersModule.class,
        AuthorizeModule.class,
        ConfigModule.class,
        DataModule.class,
        EpgModule.class,
        alnera.ru.epg.di.EpgModule.class,
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
        InstallTsModule.class,
        PresetsModule.class,
        StorageModule.class
    }
  )
  @Singleton
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, ApplicationCtv_GeneratedInjector, OwnMetricaDataProvider, PresetsProvider {
  }
}
