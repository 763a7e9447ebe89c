package dat.sdk.library.utils;

import androidx.annotation.NonNull;

/**
 * Final touches to ad request links.
 */
public final class UrlUtils {
    private UrlUtils() {
    }

    /**
     * Empties the placeholders nothing has filled, so "a={{X}}&b=1" becomes "a=&b=1".
     */
    @NonNull
    public static String prepareUrl(@NonNull String url) {
        return url.replaceAll("\\{\\{[A-Za-z0-9_]+\\}\\}", "");
    }
}
