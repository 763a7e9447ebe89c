/*
 * Dagger factory for the non-null String that SettingsViewModel_HiltModules.KeyModule.provide
 * returns, bound under Hilt's HiltViewModelMap.KeySet qualifier. Its get delegates to the static
 * provide, so every call runs the module method again.
 */
package alnera.ru.ctv.ui.fragments.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import valvovia.errors.SettingsKeyHolder;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class SettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Builds nothing and returns the instance kept in SettingsKeyHolder.factory.
   */
  public static SettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return SettingsKeyHolder.factory;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SettingsViewModel_HiltModules.KeyModule.provide());
  }
}
