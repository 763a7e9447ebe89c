/*
 * Six final boolean switches are set once by the constructor and only read through the getters
 * afterwards, so a different set of switches needs a new instance.
 */
package alnera.ru.domain.utils.models;

/**
 * Feature switches of the app build, handed to the domain layer.
 */
public class Configuration {

    private final boolean splitPlayer;

    private final boolean kidsModeEnabled;

    private final boolean premiumEnabled;

    private final boolean needCategories;

    private final boolean showFavsInPlaylist;

    private final boolean gdprEnabled;

    /**
     * All six parameters are booleans taken by position, so two swapped arguments still compile;
     * callers must keep exactly this order.
     */
    public Configuration(boolean splitPlayer, boolean kidsModeEnabled, boolean premiumEnabled,
            boolean needCategories, boolean showFavsInPlaylist, boolean gdprEnabled) {
        this.splitPlayer = splitPlayer;
        this.kidsModeEnabled = kidsModeEnabled;
        this.premiumEnabled = premiumEnabled;
        this.needCategories = needCategories;
        this.showFavsInPlaylist = showFavsInPlaylist;
        this.gdprEnabled = gdprEnabled;
    }

    public boolean getSplitPlayer() {
        return splitPlayer;
    }

    /**
     * Kids mode and premium use the "is" prefix while the other four use "get", so each getter
     * must be called by its own form.
     */
    public boolean isKidsModeEnabled() {
        return kidsModeEnabled;
    }

    public boolean isPremiumEnabled() {
        return premiumEnabled;
    }

    public boolean getNeedCategories() {
        return needCategories;
    }

    public boolean getShowFavsInPlaylist() {
        return showFavsInPlaylist;
    }

    public boolean getGdprEnabled() {
        return gdprEnabled;
    }
}
