/*
 * Defers a single call until a thread runs it. The object stores an id and four untyped values,
 * and run() uses the id to pick one call, casting each stored value to the type that call expects
 * and passing them in the order that branch needs. The secondary constructors only reorder their
 * arguments into the four slots, and two of them also fix the id, so the slot a value lands in
 * depends on which constructor built the object. Nothing is checked at construction, so a value of
 * the wrong type or an unexpected null shows up only when run() reaches its cast.
 */
package valvovia.billing

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.widget.ImageView

import androidx.fragment.app.setFragmentResultListener
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener

import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.c_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.w2
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.adapter.MaxAdapter
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.chartboost.sdk.ads.Ad
import com.chartboost.sdk.callbacks.StartCallback
import com.chartboost.sdk.impl.g2
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.qr
import com.ironsource.rr
import com.ironsource.xr
import com.smaato.sdk.core.mvvm.model.soma.SomaAdRequest
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository
import com.smaato.sdk.core.util.fi.Consumer
import com.vungle.ads.internal.VungleInitializer
import com.vungle.ads.internal.downloader.AssetDownloadListener
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.load.`BaseAdLoader$assetDownloadListener$1`
import com.vungle.ads.internal.load.`MraidJsLoader$downloadJs$1$2`
import com.vungle.ads.internal.model.AdPayload
import com.yandex.div.core.images.DivImageDownloadCallback
import com.yandex.div.histogram.DivParsingHistogramReporterImpl
import com.yandex.div.state.DivStateCacheImpl
import com.yandex.mobile.ads.impl.g20
import com.yandex.mobile.ads.impl.su0
import com.yandex.mobile.ads.impl.y21
import com.ysocorp.ysonetwork.YNManager
import com.ysocorp.ysonetwork.enums.YNEnumPlacementType

import java.io.File

import kotlin.Lazy
import kotlin.jvm.internal.Ref

import alnera.ru.ctv.Billing.mvvm.data.LiveDataHasSubscribed
import alnera.ru.ctv.Billing.mvvm.interfaces.RequestBuyYoomoneyPurchacesCallBack
import alnera.ru.ctv.Billing.ui.CancelSubscriptionDialog
import alnera.ru.ctv.Billing.ui.SubscriptionFragment
import alnera.ru.ctv.Billing.ui.TransferSubscriptionDialog
import alnera.ru.ctv.Billing.ui.TransferSubscriptionFragment
import alnera.ru.domain.models.config.PackData

import valvovia.listeners.CancelSubscriptionListener
import valvovia.listeners.TransferSubscriptionListener

import org.json.JSONObject

import ru.alnera.ads.ad.initializeSdk
import ru.alnera.ads.ad.players.vpaid.webview.VPaidTrackingInterface

import tv.alnera.androidbillingmodule.service.DeviceData
import tv.alnera.androidbillingmodule.service.EnumPaymentService

/**
 * Runnable that hands its four stored values to one of several callbacks, picked by [id].
 */
class DispatchTask(
    @JvmField val id: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?
) : Runnable {

    /**
     * The third and fourth arguments swap slots. For example, (manager, cb, "y", "x", 0) stores
     * third="x" and fourth="y", and branch 0 then passes "x" before "y" to the callback.
     */
    constructor(
        first: Any?,
        second: Any?,
        fourth: Any?,
        third: String?,
        id: Int
    ) : this(id, first, second, third, fourth)

    /**
     * The String in second position lands in third, and the Any? in third position lands in
     * second. So (a, "s", b, c, id) stores first=a, second=b, third="s", fourth=c.
     */
    constructor(
        first: Any?,
        third: String?,
        second: Any?,
        fourth: Any?,
        id: Int
    ) : this(id, first, second, third, fourth)

    /**
     * Both Strings come right after first and go to third and fourth, while the value given fourth
     * goes to second. So (a, "p", "q", b, id) stores second=b, third="p", fourth="q".
     */
    constructor(
        first: Any?,
        third: String?,
        fourth: String?,
        second: Any?,
        id: Int
    ) : this(id, first, second, third, fourth)

    /**
     * Fixes id to 13 and stores context as first, sdk as second, key as third and callback as
     * fourth. Branch 13 reads them back and calls initializeSdk with key first.
     */
    constructor(
        key: String?,
        context: Context?,
        sdk: AppLovinSdk?,
        callback: Function1<*, *>?
    ) : this(13, context, sdk, key, callback)

    /**
     * Fixes id to 24 and stores trackingInterface as second. Branch 24 reads third, fourth, first
     * and then second, so postAdErrorType receives the three Strings in the order given here,
     * followed by the interface.
     */
    constructor(
        third: String?,
        fourth: String?,
        first: String?,
        trackingInterface: VPaidTrackingInterface?
    ) : this(24, first, trackingInterface, third, fourth)

    /**
     * The suppression covers casts to generic types such as Lazy, Consumer, List, function types
     * and Ref.ObjectRef. Their type arguments are erased at runtime, so those casts check only the
     * raw class, and a wrong element type surfaces later inside the callee.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each id from 0 to 28 picks its own branch, and every other value, negative ones
        // included, falls to the else branch. A cast to a non-null type throws if the slot holds
        // null or another type, and that exception leaves run() on whatever thread executes this
        // task.
        when (id) {
            0 -> {
                val manager = first as BillingManager
                // The third and fourth values are cast as nullable Strings, so null is accepted
                // for either one.
                val callback = YooMoneyPurchasesCallback(
                    second as RequestBuyYoomoneyPurchacesCallBack,
                    third as String?,
                    fourth as String?
                )
                // The purchase request always uses the yooMoneyWebView payment service, whatever
                // the stored values are.
                manager.billingService.requestPurcases(EnumPaymentService.yooMoneyWebView, callback)
            }

            // Branch 1 passes fourth before third, so the placement type must sit in fourth and
            // the String in third.
            1 -> {
                YNManager.c(
                    first as Activity,
                    second as YNManager.YNRequest,
                    fourth as YNEnumPlacementType,
                    third as String?
                )
            }

            2 -> {
                // The dialog is both the fragment the listener is registered on and an argument
                // given to the listener itself.
                val dialog = first as CancelSubscriptionDialog
                // The fragment-ktx extension registers on the dialog's parent FragmentManager with
                // the dialog as lifecycle owner. Only results set under this exact key reach the
                // listener, a later registration with the same key replaces this one, and the
                // listener is dropped when the dialog is destroyed.
                dialog.setFragmentResultListener(
                    "cancel_subscription_request_key",
                    CancelSubscriptionListener(
                        second as SubscriptionFragment,
                        third as PackData,
                        fourth as LiveDataHasSubscribed.SubscribeInfo,
                        dialog
                    )
                )
            }

            3 -> {
                val dialog = first as TransferSubscriptionDialog
                // This follows the same pattern as branch 2, but uses the transfer key and a fixed
                // 0 as the listener's first argument. The cast of fourth to List checks only the
                // raw type, not its elements.
                dialog.setFragmentResultListener(
                    "transfer_subscription_request_key",
                    TransferSubscriptionListener(
                        0,
                        second as TransferSubscriptionFragment,
                        third as DeviceData,
                        fourth as List<*>,
                        dialog
                    )
                )
            }

            // Branch 4 takes a Context from both first and fourth, and the two may be the same
            // object or different ones.
            4 -> {
                xr.h(
                    first as Context,
                    second as qr,
                    third as rr,
                    fourth as Context
                )
            }

            5 -> {
                // The third value is cast to Long?, so null passes, but a boxed Integer or any
                // other number type fails the cast.
                MediationServiceImpl.b(
                    first as MediationServiceImpl,
                    second as w2,
                    third as Long?,
                    fourth as MaxAdListener
                )
            }

            6 -> {
                // Branches 6 and 7 both expect the g_2 instance in first and the Activity in
                // fourth.
                com.applovin.impl.mediation.g_2.o(
                    first as com.applovin.impl.mediation.g_2,
                    second as MaxAdapterResponseParameters,
                    third as MaxAdFormat,
                    fourth as Activity
                )
            }

            7 -> {
                com.applovin.impl.mediation.g_2.b(
                    first as com.applovin.impl.mediation.g_2,
                    second as MaxAdapter.OnCompletionListener,
                    third as MaxAdapterInitializationParameters,
                    fourth as Activity
                )
            }

            8 -> {
                val listener = second as MediaSourceEventListener
                // Only the period id in third and the load data in fourth may be null, while the
                // dispatcher and listener must be present.
                val mediaLoadData = fourth as MediaLoadData?
                MediaSourceEventListener.EventDispatcher.b(
                    first as MediaSourceEventListener.EventDispatcher,
                    listener,
                    third as MediaSource.MediaPeriodId?,
                    mediaLoadData
                )
            }

            9 -> {
                // The third value may be null, but the Activity in second may not.
                MaxFullscreenAdImpl.j(
                    first as MaxFullscreenAdImpl,
                    second as Activity,
                    third as Context?,
                    fourth as com.applovin.impl.mediation.d_2.b_2
                )
            }

            10 -> {
                // The call reorders the slots to third, fourth, second, so the Activity stored in
                // second becomes the last argument.
                MaxFullscreenAdImpl.c(
                    first as MaxFullscreenAdImpl,
                    third as String?,
                    fourth as String?,
                    second as Activity
                )
            }

            11 -> {
                // The fourth value is passed before the third.
                IronSourceNativeAdAdapter.a(
                    first as IronSourceNativeAdAdapter,
                    second as JSONObject,
                    fourth as NativeAdSmashListener,
                    third as String?
                )
            }

            12 -> {
                // The argument order is third, fourth, second, and only fourth may be null, so
                // both second and third must be non-null Strings.
                DivStateCacheImpl.c(
                    first as DivStateCacheImpl,
                    third as String,
                    fourth as String?,
                    second as String
                )
            }

            13 -> {
                // Casting fourth to a function type checks only that it is a Function1. Its
                // parameter type stays unchecked until initializeSdk invokes it.
                initializeSdk(
                    third as String,
                    first as Context,
                    second as AppLovinSdk,
                    fourth as (AppLovinSdkConfiguration) -> Unit
                )
            }

            14 -> {
                // The third and fourth values must be nested types of c_2, and first must be a c_2
                // instance.
                val request = third as c_2.c_3
                val listener = fourth as c_2.a_2
                c_2.b(
                    first as c_2,
                    second as File,
                    request,
                    listener
                )
            }

            15 -> {
                val adInfo = fourth as AdInfo
                LevelPlayNativeAd.b(
                    first as LevelPlayNativeAd,
                    second as AdapterNativeAdData,
                    third as AdapterNativeAdViewBinder,
                    adInfo
                )
            }

            16 -> {
                // The Lazy is cast with Any? as its type argument, so the cast never checks what
                // it yields. The call then takes first, third and second in that order, ahead of
                // the Lazy.
                val lazy = fourth as Lazy<Any?>
                VungleInitializer.a(
                    first as Context,
                    third as String,
                    second as VungleInitializer,
                    lazy
                )
            }

            17 -> {
                // Both Consumers are erased to Consumer<Any?>, and they are placed first and last
                // around the request in third, after the repository.
                SmaatoSdkRepository.i(
                    first as SmaatoSdkRepository,
                    second as Consumer<Any?>,
                    third as SomaAdRequest,
                    fourth as Consumer<Any?>
                )
            }

            18 -> {
                // The third value precedes the second, so the nullable String comes before the
                // ImageView, and first must be a j_2 instance.
                ImageViewUtils.d(
                    first as com.applovin.impl.sdk.j_2,
                    third as String?,
                    second as ImageView,
                    fourth as Uri
                )
            }

            19 -> {
                // Only the request in third and the loader in fourth may be null, while the File
                // in first and the listener in second must be present.
                val request = third as DownloadRequest?
                `BaseAdLoader$assetDownloadListener$1`.a(
                    first as File,
                    second as `BaseAdLoader$assetDownloadListener$1`,
                    request,
                    fourth as BaseAdLoader?
                )
            }

            20 -> {
                // All three Files, in first, second and fourth, and the payload in third must be
                // non-null.
                val adPayload = third as AdPayload
                val pathJS = fourth as File
                `MraidJsLoader$downloadJs$1$2`.b(
                    first as File, second as File, adPayload, pathJS
                )
            }

            21 -> {
                `MraidJsLoader$downloadJs$1$2`.a(
                    first as AssetDownloadListener.DownloadError,
                    second as DownloadRequest,
                    third as AdPayload,
                    fourth as File
                )
            }

            22 -> {
                // Both Strings must be non-null, and the JSON object in first is passed before the
                // reporter in second.
                DivParsingHistogramReporterImpl.a(
                    first as JSONObject,
                    second as DivParsingHistogramReporterImpl,
                    third as String,
                    fourth as String
                )
            }

            23 -> {
                val transportContext = second as TransportContext
                val callback = third as TransportScheduleCallback
                DefaultScheduler.b(
                    first as DefaultScheduler,
                    transportContext,
                    callback,
                    fourth as EventInternal
                )
            }

            24 -> {
                // The argument order mirrors the 24-constructor's parameter order: third, fourth,
                // first, and then the interface in second.
                VPaidTrackingInterface.postAdErrorType(
                    third as String, fourth as String, first as String, second as VPaidTrackingInterface
                )
            }

            25 -> {
                // Branches 25 and 26 share a Ref.ObjectRef in first and the g20 instance in
                // second. They differ only in whether fourth is an ImageView or a
                // DivImageDownloadCallback.
                g20.g(
                    first as Ref.ObjectRef<Any?>,
                    second as g20,
                    third as String?,
                    fourth as ImageView
                )
            }

            26 -> {
                g20.f(
                    first as Ref.ObjectRef<Any?>,
                    second as g20,
                    third as String?,
                    fourth as DivImageDownloadCallback
                )
            }

            27 -> {
                // The y21 instance held in fourth is the last argument, after the Context, the su0
                // value and the y21.a_2 value.
                y21.b(
                    first as Context,
                    second as su0,
                    third as y21.a_2,
                    fourth as y21
                )
            }

            28 -> {
                // The first value is an Ad, and fourth is a Ref.ObjectRef whose content the cast
                // does not check.
                com.chartboost.sdk.impl.a_2.a(
                    first as Ad,
                    second as com.chartboost.sdk.impl.a_2,
                    third as String?,
                    fourth as Ref.ObjectRef<Any?>
                )
            }

            else -> {
                // Every id above 28 and every negative id ends here, so a task whose id matches no
                // branch fails on the cast of first to g2. The third and fourth values precede the
                // nullable StartCallback from second.
                g2.a(
                    first as g2,
                    third as String?,
                    fourth as String?,
                    second as StartCallback?
                )
            }
        }
    }
}
