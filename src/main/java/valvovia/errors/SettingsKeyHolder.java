/*
 * Creates one SettingsViewModel_HiltModules_KeyModule_ProvideFactory when the class initializes
 * and shares it through a public static final field.
 */
package valvovia.errors;

import alnera.ru.ctv.ui.fragments.viewmodels.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class SettingsKeyHolder {
    public static final SettingsViewModel_HiltModules_KeyModule_ProvideFactory factory = new SettingsViewModel_HiltModules_KeyModule_ProvideFactory();
}
