package alnera.ru.ctv;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * View model keys of the retained component beyond the *_HiltModules.KeyModule ones. Every Hilt
 * view model has its own key module, so it adds none.
 */
@Module
@InstallIn(ActivityRetainedComponent.class)
public final class ActivityRetainedKeyModule {
  private ActivityRetainedKeyModule() {
  }
}
