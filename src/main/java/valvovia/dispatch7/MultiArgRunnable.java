/*
 * Defers one of fifteen calls, each taking a target and two further values; all three are held as
 * Object and cast only when run. Modes 0 to 2 call com.inmobi.media helpers, and 3 and 4 complete
 * a Retrofit callback for a relayed call. Every other mode calls a com.applovin.impl helper. A
 * value of the wrong class for its mode throws ClassCastException when the runnable runs, not when
 * it is built.
 */
package valvovia.dispatch7;

import java.io.IOException;

import retrofit2.Callback;
import retrofit2.Response;

// Calls the helper selected by mode with the target and its two arguments.
public final class MultiArgRunnable implements Runnable {
    public final Object first;
    public final Object target;
    public final Object second;
    public final int mode;
    
    /**
     * The constructor takes target, first, mode, second in that order, so mode sits between the
     * two arguments.
     */
    public MultiArgRunnable(final Object target, final Object first, final int mode, final Object second) {
        super();
        this.mode = mode;
        this.target = target;
        this.first = first;
        this.second = second;
    }
    
    @Override
    public final void run() {
        switch (mode) {
            case 0 -> com.inmobi.media.rc.a((com.inmobi.media.E0)target, (com.inmobi.media.rc)first, (com.inmobi.ads.InMobiAdRequestStatus)second);
            case 1 -> com.inmobi.media.uc.b((com.inmobi.unifiedId.InMobiUnifiedIdInterface)target, (org.json.JSONObject)first, (java.lang.Error)second);
            case 2 -> com.inmobi.media.w5.a((com.inmobi.media.w5)target, (com.inmobi.media.ya)first, (android.content.Context)second);
            case 3 -> {
                // Cases 3 and 4 unwrap the relay's call and give the callback that DelegatingCall
                // as the call, not its inner delegate.
                valvovia.calls.DelegatingCall call = (valvovia.calls.DelegatingCall) ((valvovia.relays.CallRelay) target).call;
                boolean canceled = call.delegate.isCanceled();
                Callback callback = (Callback) first;
                // A call canceled meanwhile is reported as a failure instead of delivering the response
                if (canceled) {
                    callback.onFailure(call, new IOException("Canceled"));
                } else {
                    callback.onResponse(call, (Response) second);
                }
            }
            case 4 -> {
                // Here second must be a Throwable; it is forwarded as it is, without the cancel
                // check that case 3 makes.
                valvovia.calls.DelegatingCall call = (valvovia.calls.DelegatingCall) ((valvovia.relays.CallRelay) target).call;
                ((Callback) first).onFailure(call, (Throwable) second);
            }
            // Modes 5 and 6 both call b1 with a CustomTabsSession as second; first is an ad object
            // for b1.a and a List for b1.b.
            case 5 -> com.applovin.impl.b1.a((com.applovin.impl.b1)target, (com.applovin.impl.sdk.ad.b_2)first, (androidx.browser.customtabs.CustomTabsSession)second);
            case 6 -> com.applovin.impl.b1.b((com.applovin.impl.b1)target, (java.util.List)first, (androidx.browser.customtabs.CustomTabsSession)second);
            case 7 -> com.applovin.impl.b8.e((com.applovin.impl.b8)target, (com.applovin.impl.sdk.network.e_2)first, (com.applovin.sdk.AppLovinPostbackListener)second);
            case 8 -> com.applovin.impl.g5.e((com.applovin.impl.g5)target, (com.applovin.impl.u4)first, (com.applovin.impl.t4.a_2)second);
            case 9 -> com.applovin.impl.j4.d((com.applovin.impl.j4)target, (java.util.concurrent.Executor)first, (com.applovin.impl.j4.b_2)second);
            case 10 -> com.applovin.impl.l2.B((com.applovin.mediation.MaxAdReviewListener)target, (java.lang.String)first, (com.applovin.mediation.MaxAd)second);
            case 11 -> com.applovin.impl.v0.b((com.applovin.impl.v0)target, (com.applovin.impl.r0)first, (android.app.Activity)second);
            case 12 -> com.applovin.impl.v3.b((com.applovin.impl.v3)target, (android.view.View)first, (java.util.List)second);
            case 13 -> com.applovin.impl.v3.c((com.applovin.impl.v3)target, (java.lang.String)first, (java.lang.Runnable)second);
            // Any mode not listed, such as 14 or -1, lands here and expects a z1, a y1 and a List.
            default -> com.applovin.impl.z1.b((com.applovin.impl.z1)target, (com.applovin.impl.y1)first, (java.util.List)second);
        }
    }
}
