package alnera.ru.ctv;

import dagger.hilt.components.SingletonComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point through which the application ApplicationCtv gets its fields injected.
 */
@OriginatingElement(
    topLevelClass = ApplicationCtv.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface ApplicationCtv_GeneratedInjector {
  void injectApplicationCtv(ApplicationCtv applicationCtv);
}
