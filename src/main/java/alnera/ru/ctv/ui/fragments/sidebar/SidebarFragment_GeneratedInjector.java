package alnera.ru.ctv.ui.fragments.sidebar;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point through which the fragment SidebarFragment gets its fields injected.
 */
@OriginatingElement(
    topLevelClass = SidebarFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SidebarFragment_GeneratedInjector {
  void injectSidebarFragment(SidebarFragment sidebarFragment);
}
