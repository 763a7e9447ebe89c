// Stand-in for the Smaato SDK (not served): object helpers.
package com.smaato.sdk.core.util;

public class Objects {
    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
