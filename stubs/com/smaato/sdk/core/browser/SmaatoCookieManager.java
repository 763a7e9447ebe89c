// Stand-in for the Smaato SDK (not served): keeps the browser's cookies written out. A forced sync flushes them
// at once; between start and stop, syncing is marked as on.
package com.smaato.sdk.core.browser;

import android.webkit.CookieManager;

public class SmaatoCookieManager {
    private boolean syncing;

    public void startSync() {
        syncing = true;
    }

    public void stopSync() {
        syncing = false;
    }

    public void forceCookieSync() {
        CookieManager.getInstance().flush();
    }
}
