package alnera.ru.ctv;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Interface bindings of the singleton component. The repositories are bound by the provide
 * methods of DataModule and the other modules, so it has none of its own.
 */
@Module
@InstallIn(SingletonComponent.class)
public final class SingletonBindingsModule {
  private SingletonBindingsModule() {
  }
}
