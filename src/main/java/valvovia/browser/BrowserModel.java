package valvovia.browser;

import com.smaato.sdk.core.browser.BrowserModel$Callback;
import com.smaato.sdk.core.browser.SmaatoCookieManager;
import com.smaato.sdk.core.log.Logger;

/**
 * The model of the in-app browser: the url being loaded, the cookie manager synced after each page
 * and the callback told of loads and errors, which may be unset.
 */
public final class BrowserModel {
    public final Logger logger;
    public final SmaatoCookieManager cookieManager;
    public BrowserModel$Callback callback;
    public String currentUrl;

    public BrowserModel(Logger logger, SmaatoCookieManager cookieManager) {
        this.logger = logger;
        this.cookieManager = cookieManager;
    }
}
