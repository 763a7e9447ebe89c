package alnera.ru.ctv;

import android.content.Context;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Creates the singleton component for the application's component manager, which calls it once.
 */
public final class ApplicationComponentSupplier implements ComponentSupplier {
  private final Context application;

  public ApplicationComponentSupplier(Context application) {
    this.application = application;
  }

  @Override
  public Object get() {
    return DaggerApplicationCtv_HiltComponents_SingletonC.builder()
        .applicationContextModule(new ApplicationContextModule(application))
        .build();
  }
}
