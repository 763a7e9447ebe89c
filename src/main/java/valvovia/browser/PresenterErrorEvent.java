package valvovia.browser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.widget.element.VastElementException;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

/**
 * Reports an error of a VAST element's web view to its presenter. Kind 10 is the exit of the web
 * view's render process, the only kind built.
 */
public final class PresenterErrorEvent implements Consumer {
    public final int kind;

    public PresenterErrorEvent(int kind) {
        this.kind = kind;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        ((VastElementPresenter) obj).logError(new VastElementException("WebView's render process has exited"));
    }
}
