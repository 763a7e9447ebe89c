/*
 * Passes one captured string to the object handed to accept, with kind choosing among 19 targets.
 * Kinds 0 to 1 go to web view client helpers, 2 to 3 to browser activity helpers, and 4 to 7 to
 * VAST element handling. Kinds 8 to 13 go to MRAID bridge and interactor helpers, and 14 to 15 to
 * a plain consumer. The rest report resize failure, a clicked URL or an ad violation. As in the
 * sibling consumers, the argument is cast per branch, so a mismatched type throws
 * ClassCastException only when accept runs.
 */
package valvovia.callbacks2;

import android.widget.TextView;

import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.ResizeManager$Listener;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.widget.element.VastElementLoadingException;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

import valvovia.browser.BrowserPresenterHolder;

public final class WebViewDispatchConsumer implements Consumer {
    public final int kind;
    /**
     * The string delivered by every branch; it is not null-checked, so receivers see whatever the
     * constructor was given.
     */
    public final String text;

    public WebViewDispatchConsumer(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        // The same text can mean a URL, a message or an error detail depending on kind; the
        // receiving method decides how it is used.
        switch (this.kind) {
            case 0:
                BaseWebViewClient.a(this.text, (BaseWebViewClient.WebViewClientCallback) obj);
                return;
            case 1:
                BaseWebViewClient.e(this.text, (BaseWebViewClient.WebViewClientCallback) obj);
                return;
            case 2:
                SmaatoSdkBrowserActivity.g(this.text, (BrowserPresenterHolder) obj);
                return;
            case 3:
                SmaatoSdkBrowserActivity.j(this.text, (TextView) obj);
                return;
            case 4:
                VastElementPresenterImpl.d(this.text, (VastElementPresenter.Listener) obj);
                return;
            case 5:
                VastElementView.f(this.text, (VastElementPresenter) obj);
                return;
            case 6:
                VastElementView.c(this.text, (VastElementPresenter) obj);
                return;
            // Builds a VastElementLoadingException from the text and logs it through the
            // presenter, instead of passing the raw string.
            case 7:
                ((VastElementPresenter) obj).logError(new VastElementLoadingException(this.text));
                return;
            case 8:
                // Kinds 8 to 10 give the text and a two-argument consumer to static MraidJsMethods
                // helpers, which decide what pair to pass on.
                MraidJsMethods.l(this.text, (BiConsumer) obj);
                return;
            case 9:
                MraidJsMethods.k(this.text, (BiConsumer) obj);
                return;
            case 10:
                MraidJsMethods.b(this.text, (BiConsumer) obj);
                return;
            case 11:
                MraidInteractor.m(this.text, (MraidInteractor.Callback) obj);
                return;
            case 12:
                MraidInteractor.p(this.text, (MraidInteractor.Callback) obj);
                return;
            case 13:
                MraidInteractor.D(this.text, (MraidInteractor.Callback) obj);
                return;
            // Kinds 14 and 15 both pass the text unchanged to the consumer.
            case 14:
                ((Consumer) obj).accept(this.text);
                return;
            case 15:
                ((Consumer) obj).accept(this.text);
                return;
            case 16:
                ((ResizeManager$Listener) obj).onResizeFailed(this.text);
                return;
            case 17:
                ((RichMediaWebView.Callback) obj).onUrlClicked(this.text);
                return;
            // The violation type is always the fixed tag "AUTO_REDIRECT"; the captured text goes
            // along as its second argument.
            default:
                ((RichMediaWebView.Callback) obj).onAdViolation("AUTO_REDIRECT", this.text);
                return;
        }
    }
}
