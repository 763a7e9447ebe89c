/*
 * Sits between the singleton component and activity components: each activity builder it hands out
 * shares this instance, and it supplies one lazily created lifecycle object for its lifetime.
 */
package alnera.ru.ctv;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import valvovia.app.SwitchingProvider;

public final class ActivityRetainedComponentImpl extends ApplicationCtv_HiltComponents.ActivityRetainedC {
  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

  public Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

  public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
    this.singletonComponent = singletonComponent;
    // Must run in the constructor, since getActivityRetainedLifecycle reads the provider it sets.
    initialize();

  }

  @SuppressWarnings("unchecked")
  private void initialize() {
    // DoubleCheck memoizes the provider: the first get() creates the lifecycle through
    // SwitchingProvider and every later get() returns that same instance.
    this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider());
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    return new ActivityBuilder(singletonComponent, activityRetainedComponentImpl);
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return activityRetainedLifecycleProvider.get();
  }
}
