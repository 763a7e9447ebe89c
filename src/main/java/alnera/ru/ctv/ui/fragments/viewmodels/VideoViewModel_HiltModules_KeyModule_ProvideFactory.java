/*
 * Dagger factory for the non-null String returned by VideoViewModel_HiltModules.KeyModule.provide,
 * bound under Hilt's HiltViewModelMap.KeySet qualifier. Its get delegates to provide on every
 * call, with no caching.
 */
package alnera.ru.ctv.ui.fragments.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import valvovia.errors.VideoKeyHolder;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class VideoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the instance held in VideoKeyHolder.factory instead of constructing one.
   */
  public static VideoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return VideoKeyHolder.factory;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VideoViewModel_HiltModules.KeyModule.provide());
  }
}
