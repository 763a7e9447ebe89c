/*
 * Dagger factory for Reporter: get() calls AppModule.provideReporter, which builds a new
 * ReporterImpl on each call.
 */
package alnera.ru.ctv.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import alnera.ru.common.statistic.Reporter;

/**
 * Singleton scope metadata: the component, not this factory, keeps one instance, so calling get()
 * here directly still creates a new one.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideReporterFactory implements Factory<Reporter> {
  private final AppModule module;

  public AppModule_ProvideReporterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Reporter get() {
    return provideReporter(module);
  }

  public static AppModule_ProvideReporterFactory create(AppModule module) {
    return new AppModule_ProvideReporterFactory(module);
  }

  public static Reporter provideReporter(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideReporter());
  }
}
