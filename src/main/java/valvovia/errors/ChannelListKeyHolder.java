/*
 * Creates one ChannelListViewModel_HiltModules_KeyModule_ProvideFactory when the class initializes
 * and shares it through a public static final field.
 */
package valvovia.errors;

import alnera.ru.ctv.ui.fragments.viewmodels.ChannelListViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class ChannelListKeyHolder {
    public static final ChannelListViewModel_HiltModules_KeyModule_ProvideFactory factory = new ChannelListViewModel_HiltModules_KeyModule_ProvideFactory();
}
