package valvovia.browser;

import android.webkit.WebView;

/**
 * Loads pages into the in-app browser's web view and keeps the url last asked for. The web view is
 * null until the browser has one.
 */
public final class BrowserPageLoader {
    public WebView webView;
    public String currentUrl;
}
