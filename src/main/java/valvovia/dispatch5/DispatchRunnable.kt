/*
 * Runs one of a fixed set of deferred actions on a single stored target, with an integer key
 * choosing which, so one Runnable class serves many posted callbacks. The key decides both the
 * cast applied to target and the call made on it. A key that does not match the target's real type
 * fails with ClassCastException when run() executes, not when the object is built. Keys 0 to 28
 * each map to one call, and any other key is treated as saving a BillingState's queued items to
 * SharedPreferences.
 */
package valvovia.dispatch5

import android.content.SharedPreferences
import android.os.HandlerThread

import androidx.activity.ComponentDialog
import androidx.activity.FullyDrawnReporter
import androidx.constraintlayout.helper.widget.Carousel
import androidx.fragment.app.Fragment

import com.applovin.impl.sdk.b_2
import com.applovin.impl.sdk.f_2
import com.applovin.impl.sdk.k_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.firebase.installations.FirebaseInstallations
import com.ironsource.environment.thread.IronSourceThreadManager
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.smaato.sdk.core.util.Objects
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmAdLoader
import com.smaato.sdk.interstitial.view.InterstitialAdActivity
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate
import com.vungle.ads.BaseAd
import com.ysocorp.ysonetwork.webview.YNWebViewClient
import com.ysocorp.ysonetwork.webview.YNWebViewFragment

import java.util.ArrayDeque
import java.util.concurrent.CountDownLatch

import alnera.ru.ctv.ui.kit.OrientationChangeListener

import valvovia.actions.ActionRunner
import valvovia.interstitial.InterstitialHolder
import valvovia.pending.RunnableHolder
import valvovia.g20.BillingState
import valvovia.callbacks2.DiRegistryConsumer

import ru.alnera.ads.ad.loaders.interstitianl.sdk.managers.child.GoogleAdInterstitial

import tv.alnera.showcaseview.showcase.ShowCaseDismisser

class DispatchRunnable(val target: Any, val key: Int) : Runnable {

    override fun run() {
        // Dispatch happens on every run(), so the same instance can be posted more than once and
        // repeats its action each time, except where a branch clears its own state.
        when (key) {
            0 -> OrientationChangeListener.handleDelayedOrientation(target as OrientationChangeListener)
            1 -> ShowCaseDismisser.dismissPosted(target as ShowCaseDismisser)
            2 -> MaterialTimePicker.b(target as MaterialTimePicker)
            3 -> (target as ActionRunner).run()
            4 -> IronSourceThreadManager.c(target as CountDownLatch)
            5 -> (target as InterstitialCsmAdLoader).loadAd()
            6 -> YNWebViewClient.b(target as YNWebViewClient)
            7 -> YNWebViewFragment.b(target as YNWebViewFragment)
            8 -> Carousel.a(target as Carousel)
            9 -> b_2.a(target as b_2)
            10 -> f_2.a(target as f_2)
            11 -> k_2.b(target as k_2)
            12 -> (target as HandlerThread).quit()
            13 -> CarouselLayoutManager.a(target as CarouselLayoutManager)
            14 -> (target as InterstitialAdActivity).finish()
            // Hands the interstitial's close button, through Objects.onNotNull, to a
            // DiRegistryConsumer created with the same key 15.
            15 -> Objects.onNotNull(
                ((target as InterstitialHolder).activity as InterstitialAdActivity).closeButton,
                DiRegistryConsumer(15)
            )

            16 -> ((target as InterstitialHolder).activity as InterstitialAdActivity).onCloseClicked()
            17 -> InterstitialAdBaseDelegate.l(target as InterstitialAdBaseDelegate)
            18 -> {
                val holder = (target as RunnableHolder)
                // Runs the pending runnable at most once: the field is cleared right after it
                // runs, so a later dispatch finds null and does nothing. If run() throws, the null
                // assignment is skipped and the runnable stays set.
                holder.runnable?.let {
                    it.run()
                    holder.runnable = null
                }
            }

            19 -> ComponentDialog.a(target as ComponentDialog)
            20 -> FullyDrawnReporter.a(target as FullyDrawnReporter)
            21 -> Fragment.a(target as Fragment)
            22 -> GoogleAdInterstitial.handlePosted(target as GoogleAdInterstitial)
            23 -> FirebaseInstallations.d(target as FirebaseInstallations)
            24 -> BaseAd.b(target as BaseAd)
            25 -> AppLovinNativeAdImpl.b(target as AppLovinNativeAdImpl)
            26 -> SsMediaSource.a(target as SsMediaSource)
            27 -> LevelPlayNativeAd.c(target as LevelPlayNativeAd)
            28 -> com.applovin.impl.sdk.network.b_2.d(target as com.applovin.impl.sdk.network.b_2)
            else -> (target as BillingState).let { billingState ->
                synchronized(billingState.items as ArrayDeque<*>) {
                    // Appends the separator after every item, which leaves a trailing one: items a
                    // and b with separator ',' are stored as "a,b,". An empty deque stores an
                    // empty string. commit() writes synchronously on whatever thread runs this.
                    with(billingState) {
                        (prefs as SharedPreferences).edit()
                            .putString(
                                prefsKey as String,
                                (items as ArrayDeque<String>).fold(StringBuilder()) { acc, item -> acc.append(item.plus(separator as String)) }
                                    .toString()
                            )
                            .commit()
                    }
                }
            }
        }
    }
}
