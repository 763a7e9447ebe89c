package alnera.ru.ctv.Constants;

/**
 * Fixed strings shared across screens.
 */
public final class CommonStrings {

    /**
     * Stored as the chosen video quality when the player picks the track itself.
     */
    public static final String autoVideoQuality = "auto";

    private CommonStrings() {
    }
}
