package alnera.ru.ctv;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * Bindings that survive configuration changes. The retained lifecycle comes from Hilt's lifecycle
 * module, so it has none of its own.
 */
@Module
@InstallIn(ActivityRetainedComponent.class)
public final class ActivityRetainedModule {
  private ActivityRetainedModule() {
  }
}
