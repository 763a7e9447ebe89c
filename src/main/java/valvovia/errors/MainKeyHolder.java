/*
 * Creates one MainViewModel_HiltModules_KeyModule_ProvideFactory at class initialization and
 * shares it through a static final field.
 */
package valvovia.errors;

import alnera.ru.ctv.ui.fragments.viewmodels.MainViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class MainKeyHolder {
    public static final MainViewModel_HiltModules_KeyModule_ProvideFactory factory = new MainViewModel_HiltModules_KeyModule_ProvideFactory();
}
