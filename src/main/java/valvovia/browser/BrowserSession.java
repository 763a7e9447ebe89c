package valvovia.browser;

import android.webkit.WebView;

import com.smaato.sdk.core.browser.SmaatoCookieManager;
import com.smaato.sdk.core.log.Logger;

/**
 * The page side of the in-app browser: its web view, the cookie manager kept in sync with it and
 * the url that was loaded. The web view is null until the browser has one.
 */
public final class BrowserSession {
    public final Logger logger;
    public final SmaatoCookieManager cookieManager;
    public WebView webView;
    public String url;

    public BrowserSession(Logger logger, SmaatoCookieManager cookieManager) {
        this.logger = logger;
        this.cookieManager = cookieManager;
    }
}
