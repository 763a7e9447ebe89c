package valvovia.epg;

import alnera.ru.ctv.ui.fragments.epg.EpgChannelsViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the single instance of the EPG channels view model key factory.
 */
public final class EpgChannelsKeyFactoryHolder {

    public static final EpgChannelsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
            new EpgChannelsViewModel_HiltModules_KeyModule_ProvideFactory();

    private EpgChannelsKeyFactoryHolder() {
    }
}
