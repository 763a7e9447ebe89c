package alnera.ru.ctv.ui.fragments;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point through which the fragment EpgFragment gets its fields injected.
 */
@OriginatingElement(
    topLevelClass = EpgFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EpgFragment_GeneratedInjector {
  void injectEpgFragment(EpgFragment epgFragment);
}
