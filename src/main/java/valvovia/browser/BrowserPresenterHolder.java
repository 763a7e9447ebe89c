package valvovia.browser;

import com.smaato.sdk.core.log.Logger;

/**
 * The presenter side of the in-app browser: its logger and the loader of its pages.
 */
public final class BrowserPresenterHolder {
    public final Logger logger;
    public final BrowserPageLoader pageLoader;

    public BrowserPresenterHolder(Logger logger, BrowserPageLoader pageLoader) {
        this.logger = logger;
        this.pageLoader = pageLoader;
    }
}
