package valvovia.browser;

import android.content.ClipboardManager;

import com.smaato.sdk.core.browser.BrowserView;
import com.smaato.sdk.core.log.Logger;

/**
 * Drives the in-app browser's session for the view attached to it; the clipboard takes a copied
 * link.
 */
public final class BrowserController {
    public final Logger logger;
    public final BrowserSession session;
    public final ClipboardManager clipboardManager;
    public BrowserView attachedView;

    public BrowserController(Logger logger, BrowserSession session, ClipboardManager clipboardManager) {
        this.logger = logger;
        this.session = session;
        this.clipboardManager = clipboardManager;
    }
}
