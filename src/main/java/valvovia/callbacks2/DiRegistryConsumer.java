/*
 * Carries out one of thirty fixed actions on the object passed to accept, chosen by the kind given
 * at construction. Kinds 1 to 9 pass a DiRegistry to a module's static registration method. The
 * remaining kinds call lifecycle, visibility or callback methods on web view callbacks, banner and
 * interstitial objects, viewability trackers, consumers or VAST parse errors. The only state is
 * the final kind, so one instance can be reused for any number of calls. Each branch casts obj to
 * the type it expects, so a mismatched argument fails with ClassCastException.
 */
package valvovia.callbacks2;

import android.widget.ImageButton;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.mvvm.injections.MvvmCommonInterface;
import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.core.webview.DiWebViewLayer;
import com.smaato.sdk.iahb.IahbModuleInterface;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.parser.AdParser;
import com.smaato.sdk.video.vast.parser.ParseError;

public final class DiRegistryConsumer implements Consumer {
    /**
     * Selects the branch in accept; set once in the constructor and never changed.
     */
    public final int kind;

    public DiRegistryConsumer(int i) {
        this.kind = i;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        // The cast happens inside each branch, so a wrong argument type is only detected when that
        // branch runs, not when the consumer is built.
        switch (this.kind) {
            // Tells a web view client callback that its render process is gone.
            case 0:
                ((BaseWebViewClient.WebViewClientCallback) obj).onRenderProcessGone();
                return;
            // Kinds 1 to 9 hand the registry to one module's static method; each branch targets a
            // different method, so the kind number decides which module's entries are added.
            case 1:
                DiWebViewLayer.a((DiRegistry) obj);
                return;
            case 2:
                MvvmCommonInterface.f((DiRegistry) obj);
                return;
            case 3:
                IahbModuleInterface.a((DiRegistry) obj);
                return;
            case 4:
                VideoModuleInterface.D((DiRegistry) obj);
                return;
            case 5:
                VideoModuleInterface.B((DiRegistry) obj);
                return;
            case 6:
                VideoModuleInterface.z((DiRegistry) obj);
                return;
            case 7:
                VideoModuleInterface.c((DiRegistry) obj);
                return;
            case 8:
                VideoModuleInterface.q((DiRegistry) obj);
                return;
            case 9:
                VideoModuleInterface.d((DiRegistry) obj);
                return;
            // Clears every child view from the banner.
            case 10:
                ((BannerView) obj).removeAllViews();
                return;
            // Kinds 11 to 14 forward resume, close-click, finishing and pause events to the
            // interstitial delegate, one event per kind.
            case 11:
                ((InterstitialAdBaseDelegate) obj).onActivityResume();
                return;
            case 12:
                ((InterstitialAdBaseDelegate) obj).onCloseClicked();
                return;
            case 13:
                ((InterstitialAdBaseDelegate) obj).onActivityFinishing();
                return;
            case 14:
                ((InterstitialAdBaseDelegate) obj).onActivityPause();
                return;
            // Visibility 0 is View.VISIBLE, so this kind shows the button.
            case 15:
                ((ImageButton) obj).setVisibility(0);
                return;
            // Kinds 16 to 21 pass a consumer to static InterstitialAdBaseDelegate helpers, which
            // decide what to feed it.
            case 16:
                InterstitialAdBaseDelegate.g((Consumer) obj);
                return;
            case 17:
                InterstitialAdBaseDelegate.e((Consumer) obj);
                return;
            case 18:
                InterstitialAdBaseDelegate.f((Consumer) obj);
                return;
            case 19:
                InterstitialAdBaseDelegate.j((Consumer) obj);
                return;
            case 20:
                InterstitialAdBaseDelegate.k((Consumer) obj);
                return;
            case 21:
                InterstitialAdBaseDelegate.i((Consumer) obj);
                return;
            // Kinds 22 to 24 feed a fixed Boolean to the consumer: FALSE for 22, TRUE for 23 and
            // 24.
            case 22:
                ((Consumer) obj).accept(Boolean.FALSE);
                return;
            case 23:
                ((Consumer) obj).accept(Boolean.TRUE);
                return;
            case 24:
                ((Consumer) obj).accept(Boolean.TRUE);
                return;
            // Kinds 25 to 27 mark the ad as loaded, record an impression, or stop viewability
            // tracking.
            case 25:
                ((ViewabilityTracker) obj).trackLoaded();
                return;
            case 26:
                ((ViewabilityTracker) obj).trackImpression();
                return;
            case 27:
                ((ViewabilityTracker) obj).stopTracking();
                return;
            // Hands the parse error to AdParser's static handler.
            case 28:
                AdParser.b((ParseError) obj);
                return;
            default:
                ParseError parseError = (ParseError) obj;
                return;
        }
    }
}
