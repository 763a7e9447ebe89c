/*
 * Collects the two inputs a view model component needs through chained setters that reject null,
 * then build() checks both were set and creates an ActivityRetainedComponentImpl2 from the
 * singleton and activity-retained components given at construction. The handle and lifecycle are
 * checked but not handed to the new component.
 */
package alnera.ru.ctv;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the view model component. savedStateHandle(...) and viewModelLifecycle(...) must be
 * called before build().
 */
public final class ViewModelCBuilder implements ViewModelComponentBuilder {
  /**
   * Held from construction and passed to each component that build() creates.
   */
  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public SavedStateHandle savedStateHandle;

  public ViewModelLifecycle viewModelLifecycle;

  public ViewModelCBuilder(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
    // A null handle throws here, at the call, rather than later in build().
    this.savedStateHandle = Preconditions.checkNotNull(handle);
    return this;
  }

  @Override
  public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
    this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
    return this;
  }

  @Override
  public ViewModelComponent build() {
    // Both values are required by Hilt's contract, though no view model of the app reads them.
    Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
    Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
    // Each call returns a new component over the same two parent components.
    return new ActivityRetainedComponentImpl2(singletonComponent, activityRetainedComponent);
  }
}
