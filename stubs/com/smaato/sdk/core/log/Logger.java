// Stand-in for the Smaato SDK (not served): the SDK's logger, writing formatted lines to the Android log under the domain's name.
package com.smaato.sdk.core.log;

import android.util.Log;

public class Logger {
    public void debug(LogDomain domain, String format, Object... args) {
        Log.d(domain.name(), String.format(format, args));
    }

    public void error(LogDomain domain, String format, Object... args) {
        Log.e(domain.name(), String.format(format, args));
    }
}
