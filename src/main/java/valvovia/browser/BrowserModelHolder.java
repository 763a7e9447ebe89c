package valvovia.browser;

/**
 * Gives the browser's redirect handling the presenter it works through.
 */
public final class BrowserModelHolder {
    public final BrowserPresenterHolder presenter;

    public BrowserModelHolder(BrowserPresenterHolder presenter) {
        this.presenter = presenter;
    }
}
