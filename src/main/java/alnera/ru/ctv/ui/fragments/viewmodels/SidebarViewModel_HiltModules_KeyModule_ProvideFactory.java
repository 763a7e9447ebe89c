/*
 * Dagger factory for the non-null String returned by
 * SidebarViewModel_HiltModules.KeyModule.provide, bound under Hilt's HiltViewModelMap.KeySet
 * qualifier. Its get delegates to provide on every call, with no caching.
 */
package alnera.ru.ctv.ui.fragments.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import valvovia.errors.SidebarKeyHolder;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class SidebarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the instance held in SidebarKeyHolder.factory instead of constructing one.
   */
  public static SidebarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return SidebarKeyHolder.factory;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SidebarViewModel_HiltModules.KeyModule.provide());
  }
}
