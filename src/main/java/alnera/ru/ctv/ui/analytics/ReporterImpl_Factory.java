/*
 * Supplies ReporterImpl objects to Dagger without any dependencies. get() delegates to
 * newInstance, which builds a new ReporterImpl on every call. create does not build a factory but
 * returns the one held in ReporterImplFactoryHolder.INSTANCE.
 */
package alnera.ru.ctv.ui.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import valvovia.analytics.ReporterImplFactoryHolder;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class ReporterImpl_Factory implements Factory<ReporterImpl> {
  @Override
  public ReporterImpl get() {
    return newInstance();
  }

  public static ReporterImpl_Factory create() {
    return ReporterImplFactoryHolder.INSTANCE;
  }

  public static ReporterImpl newInstance() {
    return new ReporterImpl();
  }
}
