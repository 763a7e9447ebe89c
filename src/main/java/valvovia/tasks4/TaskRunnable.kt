/*
 * Packs many unrelated deferred calls into one Runnable type. Each instance captures up to three
 * values and an integer kind, and run() casts those values to the types that kind's branch expects
 * before forwarding them to a static helper or a listener. Because the kind is fixed at
 * construction, callers must pair each kind with values of matching runtime types; a mismatch
 * surfaces as a ClassCastException only when run() executes. Three GNSS branches deliver their
 * event only while an identity check on an executor-like field still holds.
 */
package valvovia.tasks4

import android.app.Activity
import android.content.Context
import android.location.GnssMeasurementsEvent
import android.location.GnssStatus
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.location.GnssStatusCompat
import androidx.core.location.e_2
import androidx.core.location.f_2
import androidx.media3.common.Format
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener

import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.source.ads.ServerSideAdInsertionMediaSource
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.common.collect.ImmutableMap
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.E0
import com.inmobi.media.Lb
import com.inmobi.media.N7
import com.inmobi.media.Qb
import com.inmobi.media.T7
import com.inmobi.media.V1
import com.inmobi.media.b2
import com.inmobi.media.ea
import com.inmobi.media.h6
import com.inmobi.media.hd
import com.my.tracker.campaign.CampaignService
import com.smaato.sdk.core.util.Threads
import com.smaato.sdk.core.util.fi.NullableSupplier
import com.smaato.sdk.core.util.fi.Supplier
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.vungle.ads.internal.ui.VungleWebClient

import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import alnera.ru.ctv.Billing.mvvm.Billing
import alnera.ru.domain.models.config.PackData

import nsk.ads.sdk.NskAds
import nsk.ads.sdk.library.configurator.net.download.base.Requester

import valvovia.po.BillingContext
import valvovia.ctv.SwitchRunnable
import valvovia.location.GnssMeasurementsWrapper
import valvovia.payment.PaymentPurchaseTask

import okhttp3.OkHttpClient
import okhttp3.Request

import org.json.JSONObject

import ru.alnera.ads.enums.NskDatState
import ru.alnera.ads.events.typeslot.TypeSlotEvent
import ru.alnera.ads.slots.MainAdsManager
import ru.alnera.ads.statistic.NskReporter
import ru.alnera.ads.statistic.enums.nsk.NskInit
import ru.alnera.ads.utils.AdsLogger

import tv.alnera.androidbillingmodule.service.EnumPaymentService
import tv.alnera.androidbillingmodule.service.strategy.yoomoney.yoomoneyWebView.YooMoneyWebPaymentStrategy
import tv.alnera.androidbillingmodule.service.strategy.yoomoney.yoomoneyWebView.ui.YooMoneyWebViewFragment
import tv.alnera.authlime.AuthManager
import tv.alnera.authlime.callback.AuthCallback

/**
 * Runnable that performs one of several deferred calls, selected by [kind],
 * on the captured [target], [first] and [second] values.
 */
class TaskRunnable(
    @JvmField val target: Any?,
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
) : Runnable {

    // The flag is accepted but not used; note that second and first swap places here.
    constructor(target: Any?, second: Any?, first: Any?, flag: Boolean, kind: Int) : this(target, first, kind, second)

    /**
     * Fixes kind 25 and reorders its arguments: the map becomes target, the recorder becomes first
     * and the request id becomes second. For example, TaskRunnable("id", m, r) stores target=m,
     * first=r, second="id", so branch 25 calls Lb.c("id", m, r) in the caller's original order.
     */
    constructor(requestId: String?, adPlacementParams: Map<*, *>?, eventsRecorder: Qb?) : this(adPlacementParams, eventsRecorder, 25, requestId)

    /**
     * Each call performs exactly one dispatch and returns nothing; exceptions thrown by the callee
     * propagate to whatever thread or Handler runs this Runnable, and running the same instance
     * twice repeats the call.
     */
    override fun run() {
        when (kind) {
            0 -> {
                VungleWebClient.d(target as VungleWebClient, first as WebView, second as String)
            }
            1 -> {
                // Unlike kind 0, the Handler held in second is passed before the WebView held in
                // first, so the two VungleWebClient kinds are not interchangeable.
                VungleWebClient.c(target as VungleWebClient, second as Handler, first as WebView)
            }
            2 -> {
                AudioRendererEventListener.EventDispatcher.h(target as AudioRendererEventListener.EventDispatcher, first as Format, second as DecoderReuseEvaluation)
            }
            3 -> {
                YooMoneyWebPaymentStrategy.dispatchOpenFragment(target as Activity, first as YooMoneyWebViewFragment, second as YooMoneyWebPaymentStrategy)
            }
            4 -> {
                // Kinds 4 and 5 both take an AtomicReference as target; kind 4 pairs it with a
                // NullableSupplier and a CountDownLatch, kind 5 with a Supplier and an
                // AtomicBoolean.
                Threads.d(target as AtomicReference<*>, first as NullableSupplier<*>, second as CountDownLatch)
            }
            5 -> {
                Threads.b(target as AtomicReference<*>, first as Supplier<*>, second as AtomicBoolean)
            }
            6 -> {
                DrmSessionEventListener.EventDispatcher.e(target as DrmSessionEventListener.EventDispatcher, first as DrmSessionEventListener, second as Exception)
            }
            7 -> {
                // Same shape as kind 6 but with the com.google.android.exoplayer2 DRM types rather
                // than media3 ones; a dispatcher from one library placed under the other kind
                // fails its cast.
                com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher.e(target as com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher, first as com.google.android.exoplayer2.drm.DrmSessionEventListener, second as Exception)
            }
            8 -> {
                LoadOperationState.b(target as LoadOperationState, first as UnityAds.UnityAdsLoadError, second as String)
            }
            9 -> {
                // Deliver only if the wrapper is still bound to the same executor
                val wrapper = target as GnssMeasurementsWrapper
                // The comparison uses reference identity (===), not equals, so an executor that
                // was swapped after this Runnable was posted causes the measurement event to be
                // dropped without any notice.
                if (wrapper.executor === first) {
                    wrapper.callback.onGnssMeasurementsReceived(second as GnssMeasurementsEvent)
                }
            }
            10 -> {
                val transport = target as e_2
                // The same identity check as kind 9, applied to field c; here the status in second
                // is already a GnssStatusCompat and is passed through unchanged.
                if (transport.c === first) {
                    transport.b.onSatelliteStatusChanged(second as GnssStatusCompat)
                }
            }
            11 -> {
                val transport = target as f_2
                if (transport.b === first) {
                    // Unlike kind 10, second holds a raw platform GnssStatus, which is wrapped
                    // with GnssStatusCompat.wrap just before delivery.
                    transport.a.onSatelliteStatusChanged(GnssStatusCompat.wrap(second as GnssStatus))
                }
            }
            12 -> {
                AuthManager.handleAuthCallback(target as AuthManager, first as AuthCallback, second as Function2<*, *, *>)
            }
            13 -> {
                MediaSourceEventListener.EventDispatcher.e(target as MediaSourceEventListener.EventDispatcher, first as MediaSourceEventListener, second as MediaLoadData)
            }
            14 -> {
                Requester.executeRequest(target as Requester, first as OkHttpClient, second as Request)
            }
            // The single cast of target lets the following target.b and first.adIndexInAdGroup use
            // the smart-cast types; both the ad group index and the index within the group are
            // taken from the same period id and passed along with the IOException.
            15 -> {
                (target as com.google.android.exoplayer2.source.ads.a_2).b.adsLoader.handlePrepareError(target.b, (first as MediaSource.MediaPeriodId).adGroupIndex, first.adIndexInAdGroup, second as IOException)
            }
            16 -> {
                ServerSideAdInsertionMediaSource.a(target as ServerSideAdInsertionMediaSource, first as ImmutableMap<*, *>, second as Timeline)
            }
            17 -> {
                // The String in second goes before the SwitchRunnable in first, which is the
                // reverse of their storage order.
                CampaignService.a(target as CampaignService, second as String, first as SwitchRunnable)
            }
            18 -> {
                MraidPresenterImpl.k(target as MraidPresenterImpl, first as View, second as Context)
            }
            19 -> {
                Billing.showPurchase(target as Billing, first as Billing.ShowPurchaseCallback, second as AppCompatActivity)
            }
            20 -> {
                val billingContext = target as BillingContext
                // The billing model is reached through the Billing held by the BillingContext, not
                // through target directly.
                val requestPurcases = Billing.accessBillingModel(billingContext.billing as Billing)
                // The purchase request is keyed by the payment service in first and receives a new
                // PaymentPurchaseTask built from the same context and service plus the PackData in
                // second.
                requestPurcases.requestPurcases(first as EnumPaymentService, PaymentPurchaseTask(billingContext, first, second as PackData, false, 10))
            }
            21 -> {
                MainAdsManager.bindNskAds(target as NskAds, first as MainAdsManager, second as Function1<*, *>)
            }
            22 -> {
                val banner = (target as MainAdsManager)
                val typeSlotEvent = second as TypeSlotEvent
                // When the safe-call chain yields null, as it does when preRollManager is null,
                // the state is not set and an error is logged under the tag ads_nsk_upgrade, after
                // which execution continues.
                banner.preRollManager?.installNskDatState(NskDatState.PLAYER_READY) ?: AdsLogger.e("ads_nsk_upgrade", "preRollManager is null when installNskDatState")
                // The SUCCESS init report is sent in both outcomes of the previous step, including
                // the one where the pre-roll state was never installed.
                NskReporter.sendInit(NskInit.SUCCESS, banner.getCurrentDataSlot())
                // The free slot is opened only after the state step and the report, using the
                // TypeSlotEvent held in second.
                MainAdsManager.`openFreeSlot$initRoll`(banner, typeSlotEvent)
            }
            23 -> {
                VideoRendererEventListener.EventDispatcher.i(target as VideoRendererEventListener.EventDispatcher, first as com.google.android.exoplayer2.Format, second as com.google.android.exoplayer2.decoder.DecoderReuseEvaluation)
            }
            24 -> {
                E0.a(target as E0, first as Function0<*>, second as Function1<*, *>)
            }
            25 -> {
                Lb.c(second as String, target as Map<*, *>, first as Qb)
            }
            26 -> {
                N7.a(target as N7, first as T7, second as ViewGroup)
            }
            27 -> {
                // Here target is cast to V1 and first to b2, and they are passed in that order
                // together with the Handler.
                b2.a(target as V1, first as b2, second as Handler)
            }
            28 -> {
                ea.a(target as ea, first as h6, second as JSONObject)
            }
            else -> {
                // Every kind not matched above, including negative values and values above 28,
                // lands in this branch, so an instance built with an unlisted kind and unrelated
                // values fails here with a ClassCastException.
                hd.a(target as AdConfig.WebAssetCacheConfig, first as hd, second as Context)
            }
        }
    }
}
