package alnera.ru.ctv;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

/**
 * Interface bindings of the activity component. None are needed: the activities take their
 * objects from ManualDI and the view models.
 */
@Module
@InstallIn(ActivityComponent.class)
public final class ActivityBindingsModule {
  private ActivityBindingsModule() {
  }
}
