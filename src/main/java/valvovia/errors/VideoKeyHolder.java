/*
 * Creates one VideoViewModel_HiltModules_KeyModule_ProvideFactory at class initialization and
 * shares it through a static final field.
 */
package valvovia.errors;

import alnera.ru.ctv.ui.fragments.viewmodels.VideoViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class VideoKeyHolder {
    public static final VideoViewModel_HiltModules_KeyModule_ProvideFactory factory = new VideoViewModel_HiltModules_KeyModule_ProvideFactory();
}
