package alnera.ru.ctv.Values;

import java.util.Arrays;
import java.util.List;

/**
 * Fixed values of the app.
 */
public final class Values {

    /**
     * Device names of the set-top boxes that always run the TV interface, in the URL-encoded,
     * capitalised form UserAgent.getDeviceName gives (spaces as '+').
     */
    public static final List<String> LIME_BOX_NAME_LIST = Arrays.asList("Lime+Box", "Limebox");

    private Values() {
    }
}
