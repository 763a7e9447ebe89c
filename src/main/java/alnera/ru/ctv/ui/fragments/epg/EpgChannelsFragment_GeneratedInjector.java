package alnera.ru.ctv.ui.fragments.epg;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point through which the fragment EpgChannelsFragment gets its fields injected.
 */
@OriginatingElement(
    topLevelClass = EpgChannelsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EpgChannelsFragment_GeneratedInjector {
  void injectEpgChannelsFragment(EpgChannelsFragment epgChannelsFragment);
}
