package alnera.ru.ctv;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

/**
 * Activity-scoped bindings of the app. The activities get their objects from ManualDI and the
 * view models, so it binds nothing of its own.
 */
@Module
@InstallIn(ActivityComponent.class)
public final class ActivityModule {
  private ActivityModule() {
  }
}
