package alnera.ru.ctv;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Provide methods of the singleton component outside the app's modules. All of them live in the
 * installed modules, so it has none of its own.
 */
@Module
@InstallIn(SingletonComponent.class)
public final class SingletonProvidersModule {
  private SingletonProvidersModule() {
  }
}
