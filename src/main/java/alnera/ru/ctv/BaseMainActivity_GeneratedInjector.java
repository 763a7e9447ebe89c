package alnera.ru.ctv;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point through which the activity BaseMainActivity gets its fields injected.
 */
@OriginatingElement(
    topLevelClass = BaseMainActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BaseMainActivity_GeneratedInjector {
  void injectBaseMainActivity(BaseMainActivity baseMainActivity);
}
