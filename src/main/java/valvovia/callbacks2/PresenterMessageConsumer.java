package valvovia.callbacks2;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.widget.element.VastElementLoadingException;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

/**
 * Hands a message to a VAST element presenter. Kind 7, the only kind built, reports it as a loading
 * error, as WebViewDispatchConsumer's kind 7 does.
 */
public final class PresenterMessageConsumer implements Consumer {
    public final int kind;
    public final String message;

    public PresenterMessageConsumer(String message, int kind) {
        this.kind = kind;
        this.message = message;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        ((VastElementPresenter) obj).logError(new VastElementLoadingException(this.message));
    }
}
