/*
 * Supplies the presets SharedPreferences. get() asks for the application context and passes it to
 * the module, which opens the "presets" file. Nothing is cached here; the Singleton scope in the
 * metadata is for the wrapper that keeps one instance.
 */
package alnera.ru.presets;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Both qualifiers are recorded: Named for the result and ApplicationContext for the Context, so
 * only the application context is injected, not an activity's.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"javax.inject.Named", "dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public final class PresetsModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final PresetsModule module;

  private final Provider<Context> contextProvider;

  public PresetsModule_ProvideSharedPreferencesFactory(PresetsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The context is fetched on every get(), not when the factory is built.
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static PresetsModule_ProvideSharedPreferencesFactory create(PresetsModule module, Provider<Context> contextProvider) {
    return new PresetsModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  // A null preferences object from the module throws NullPointerException here.
  public static SharedPreferences provideSharedPreferences(PresetsModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(context));
  }
}
