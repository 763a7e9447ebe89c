/*
 * Supplies the string key that registers ChannelListViewModel in Hilt's HiltViewModelMap.KeySet,
 * read from ChannelListViewModel_HiltModules.KeyModule.provide; checkNotNullFromProvides throws
 * NullPointerException on null. create returns the instance held in ChannelListKeyHolder.factory
 * rather than a new one.
 */
package alnera.ru.ctv.ui.fragments.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import valvovia.errors.ChannelListKeyHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ChannelListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChannelListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return ChannelListKeyHolder.factory;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChannelListViewModel_HiltModules.KeyModule.provide());
  }
}
