/*
 * Serves as one Runnable class for many posted tasks. The type code decides which class the stored
 * Object is cast to and which method runs: either an instance method on the target or a static
 * method of the target's class that takes it. A target whose runtime class does not match its type
 * throws ClassCastException only when run executes, not when the task is built. Any type above 28,
 * or any negative type, reaches the StarsRatingView branch.
 */
package valvovia.dispatch6;

import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.my.target.common.MyTargetContentProvider;
import com.my.target.common.views.StarsRatingView;
import com.my.target.d3;
import com.my.target.f5;
import com.my.target.i3;
import com.my.target.m0;
import com.my.target.t9;
import com.my.target.vb;
import com.my.target.yb;
import com.my.target.z2;
import com.smaato.sdk.rewarded.view.RewardedAdDelegate;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.vungle.ads.internal.session.UnclosedAdDetector;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div.core.view2.DivVisibilityActionTracker;
import com.yandex.div.core.view2.animations.DivTransitionHandler;
import com.yandex.mobile.ads.mediation.base.UnityAdsInitializer;

import io.appmetrica.analytics.impl.e_2;
import io.appmetrica.analytics.impl.h2;
import io.appmetrica.analytics.impl.m1;
import io.appmetrica.analytics.impl.p0;

import app.ads.AdsManager2;
import valvovia.ads.AdCallbacks;
import valvovia.rp.RewardedAdWrapper;

public final class RunnableDispatcher implements Runnable {
    public final int type;
    /**
     * Held as Object because each type expects a different class; nothing checks that match at
     * construction.
     */
    public final Object target;

    public RunnableDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            // Types 0 through 7 cast the target and call a method with no arguments on it.
            case 0:
                ((d3.b_2) target).d();
                break;
            case 1:
                ((f5) target).q();
                break;
            case 2:
                ((i3) target).a();
                break;
            case 3:
                ((m0) target).c();
                break;
            case 4:
                ((t9) target).b();
                break;
            case 5:
                ((vb) target).a();
                break;
            case 6:
                ((yb) target).b();
                break;
            case 7:
                ((z2) target).b();
                break;
            // Types 8 through 11 pass the target to a static method of its own class, or for type
            // 9 of UnityAdsImplementation, instead of calling a method on it.
            case 8:
                RewardedAdDelegate.n((RewardedAdDelegate) target);
                break;
            case 9:
                UnityAdsImplementation.a((IUnityAdsTokenListener) target);
                break;
            case 10:
                UnclosedAdDetector.b((UnclosedAdDetector) target);
                break;
            case 11:
                UnityAdsInitializer.a((UnityAdsInitializer) target);
                break;
            case 12:
                ((AdCallbacks) target).dispatch();
                break;
            case 13:
                ((MaterialBackOrchestrator) target).startListeningForBackCallbacksWithPriorityOverlay();
                break;
            // Follows viewModel and then rewardedAdDelegate, so it throws NullPointerException if
            // either is null when the task runs.
            case 14:
                ((RewardedAdWrapper) target).viewModel.rewardedAdDelegate.showAd();
                break;
            case 15:
                Div2View.a((Div2View) target);
                break;
            case 16:
                DivVisibilityActionTracker.a((DivVisibilityActionTracker) target);
                break;
            case 17:
                ((e_2) target).a();
                break;
            case 18:
                h2.a((h2) target);
                break;
            // Here the target must be an Object array passed to a static m1 method, while type 20
            // casts the target to m1 itself.
            case 19:
                m1.a((Object[]) target);
                break;
            case 20:
                ((m1) target).e();
                break;
            case 21:
                ((p0) target).o();
                break;
            // Types 22 and 24 through 28 pass the target, or call a method on it, in the same way
            // as the earlier static and instance cases.
            case 22:
                DefaultAnalyticsCollector.Q((DefaultAnalyticsCollector) target);
                break;
            case 23:
                ((AdsManager2) target).sendHeartbeat();
                break;
            case 24:
                ((MyTargetContentProvider) target).a();
                break;
            case 25:
                BiddingBaseManager.c((BiddingBaseManager) target);
                break;
            case 26:
                DivTransitionHandler.a((DivTransitionHandler) target);
                break;
            case 27:
                DefaultTimeBar.b((DefaultTimeBar) target);
                break;
            case 28:
                StyledPlayerControlView.a((StyledPlayerControlView) target);
                break;
            // Reached by every type not matched above.
            default:
                ((StarsRatingView) target).a();
                break;
        }
    }
}
