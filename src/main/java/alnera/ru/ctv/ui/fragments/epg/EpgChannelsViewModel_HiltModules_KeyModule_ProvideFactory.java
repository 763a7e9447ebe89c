/*
 * Supplies a String to Hilt's view model key set for EpgChannelsViewModel. get() delegates to
 * provide, which reads EpgChannelsViewModel_HiltModules.KeyModule.provide() and rejects a null
 * through Preconditions.checkNotNullFromProvides.
 */
package alnera.ru.ctv.ui.fragments.epg;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import valvovia.epg.EpgChannelsKeyFactoryHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class EpgChannelsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EpgChannelsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // create returns the instance held in EpgChannelsKeyFactoryHolder.INSTANCE instead of building
    // a new factory.
    return EpgChannelsKeyFactoryHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EpgChannelsViewModel_HiltModules.KeyModule.provide());
  }
}
