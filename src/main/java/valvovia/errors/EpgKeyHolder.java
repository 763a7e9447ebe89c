/*
 * Creates one EpgViewModel_HiltModules_KeyModule_ProvideFactory at class initialization and shares
 * it through a static final field.
 */
package valvovia.errors;

import alnera.ru.ctv.ui.fragments.viewmodels.EpgViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class EpgKeyHolder {
    public static final EpgViewModel_HiltModules_KeyModule_ProvideFactory factory = new EpgViewModel_HiltModules_KeyModule_ProvideFactory();
}
