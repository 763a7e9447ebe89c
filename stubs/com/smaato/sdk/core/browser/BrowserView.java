// Stand-in for the Smaato SDK (not served): the screen of the in-app browser.
package com.smaato.sdk.core.browser;

import android.content.Intent;

public interface BrowserView {
    void closeBrowser();

    void redirectToExternalApp(Intent intent);
}
