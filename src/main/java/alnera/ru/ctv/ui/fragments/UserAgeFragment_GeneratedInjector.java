package alnera.ru.ctv.ui.fragments;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point through which the fragment UserAgeFragment gets its fields injected.
 */
@OriginatingElement(
    topLevelClass = UserAgeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UserAgeFragment_GeneratedInjector {
  void injectUserAgeFragment(UserAgeFragment userAgeFragment);
}
