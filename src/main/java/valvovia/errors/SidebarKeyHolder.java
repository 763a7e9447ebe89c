/*
 * Creates one SidebarViewModel_HiltModules_KeyModule_ProvideFactory at class initialization and
 * shares it through a static final field.
 */
package valvovia.errors;

import alnera.ru.ctv.ui.fragments.viewmodels.SidebarViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class SidebarKeyHolder {
    public static final SidebarViewModel_HiltModules_KeyModule_ProvideFactory factory = new SidebarViewModel_HiltModules_KeyModule_ProvideFactory();
}
