/*
 * Hilt entry point installed in FragmentComponent. The fragment component provides
 * injectVideoFragment, which fills VideoFragment's injected members from that component's
 * bindings.
 */
package alnera.ru.ctv.VideoPlayer.Fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point through which BaseInjectableFragment injects VideoFragment.
 */
@OriginatingElement(
    topLevelClass = VideoFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VideoFragment_GeneratedInjector {
  void injectVideoFragment(VideoFragment videoFragment);
}
