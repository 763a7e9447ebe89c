/*
 * Adapts a LevelPlay native ad controller to the mediation native adapter API, and reuses the same
 * load path for prefetching. loadAd initializes the network with the server extras and applies
 * privacy settings from the local extras. It then asks the controller for an ad and turns the
 * callbacks into either a mediated ad built from assets or an error for the listener. prefetchAd
 * records a prefetch task and raises a flag, then runs loadAd, so that load also reports its
 * result to the task. onInvalidate drops both the task and the held ad.
 */
package com.yandex.mobile.ads.mediation.nativeads

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.prefetch.MediatedAdapterPrefetchListener
import com.monetization.ads.mediation.base.prefetch.MediatedAdapterPrefetcher
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapter
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener
import com.yandex.mobile.ads.mediation.ironsource.LevelPlayEmptyNativeAdListener
import com.yandex.mobile.ads.mediation.ironsource.LevelPlayAdapterInfoProvider
import com.yandex.mobile.ads.mediation.ironsource.LevelPlayAssetsCreator
import com.yandex.mobile.ads.mediation.ironsource.LevelPlayErrorFactory
import com.yandex.mobile.ads.mediation.ironsource.LevelPlayFactories
import com.yandex.mobile.ads.mediation.ironsource.LevelPlayInitializer
import com.yandex.mobile.ads.mediation.ironsource.LevelPlayMediatedNativeAdFactory
import com.yandex.mobile.ads.mediation.ironsource.LevelPlayNativeAd
import com.yandex.mobile.ads.mediation.ironsource.LevelPlayNativeController
import com.yandex.mobile.ads.mediation.ironsource.LevelPlayPrefetchConfig
import com.yandex.mobile.ads.mediation.ironsource.LevelPlayPrefetchTask
import com.yandex.mobile.ads.mediation.ironsource.LevelPlayPrivacySettingsConfigurator
import java.util.concurrent.atomic.AtomicBoolean

class LevelPlayNativeAdapter @VisibleForTesting constructor(
    private val errorFactory: LevelPlayErrorFactory,
    private val adapterInfoProvider: LevelPlayAdapterInfoProvider,
    private val initializer: LevelPlayInitializer,
    private val privacySettingsConfigurator: LevelPlayPrivacySettingsConfigurator,
    internal val levelPlayNativeController: LevelPlayNativeController,
    private val levelPlayAssetsCreator: LevelPlayAssetsCreator,
    private val levelPlayMediatedNativeAdFactory: LevelPlayMediatedNativeAdFactory
) : MediatedNativeAdapter(), MediatedAdapterPrefetcher {

    /**
     * Raised by prefetchAd and cleared by the next loadAd in one getAndSet, so each prefetch hands
     * its task to exactly one load.
     */
    private val prefetchStarted = AtomicBoolean(false)

    private var prefetchTask: LevelPlayPrefetchTask? = null
    /**
     * Holds whatever the controller returned for the latest load until onInvalidate clears it.
     */
    internal var nativeAd: LevelPlayNativeAd? = null

    /**
     * Builds the default collaborators; the primary constructor lets tests pass their own.
     */
    constructor() : this(
        LevelPlayErrorFactory(),
        LevelPlayAdapterInfoProvider(),
        LevelPlayFactories.initializer(),
        LevelPlayFactories.privacySettingsConfigurator(),
        LevelPlayFactories.nativeController(),
        LevelPlayAssetsCreator(),
        LevelPlayMediatedNativeAdFactory()
    )

    override fun getAdapterInfo(): MediatedAdapterInfo = MediatedAdapterInfo.Builder()
        .setAdapterVersion("8.7.0.0")
        .setNetworkName("levelplay")
        .setNetworkSdkVersion("8.7.0.0")
        .build()

    override fun loadAd(
        context: Context,
        mediatedNativeAdapterListener: MediatedNativeAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        // Only the load that a prefetch started tells the prefetch task its result.
        val task = if (prefetchStarted.getAndSet(false)) prefetchTask else null
        // Initialization and privacy setup run before the controller is asked to load.
        initializer.initialize(context, serverExtras)
        privacySettingsConfigurator.configure(localExtras)
        nativeAd = levelPlayNativeController.loadAd(serverExtras, object : LevelPlayNativeController.Listener {
            override fun onAdLoaded(ad: LevelPlayNativeAd) {
                val assets = levelPlayAssetsCreator.create(ad)
                mediatedNativeAdapterListener.onAdLoaded(levelPlayMediatedNativeAdFactory.create(assets))
                // The task was captured before the load started, so it still gets the result even
                // if onInvalidate clears prefetchTask in the meantime.
                task?.onLoaded(adapterInfoProvider.getAdapterInfo())
            }

            override fun onAdLoadFailed(code: Int, message: String) {
                val error = errorFactory.create(code, message)
                mediatedNativeAdapterListener.onAdFailedToLoad(error)
                // The same error object goes to both the mediation listener and the task.
                task?.onFailed(error)
            }
        })
    }

    override fun onInvalidate() {
        prefetchTask = null
        nativeAd = null
    }

    override fun prefetchAd(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedAdapterPrefetchListener
    ) {
        prefetchStarted.set(true)

        // The task is assigned after the flag is raised but before loadAd runs, so the getAndSet
        // in loadAd finds it set.
        prefetchTask = LevelPlayPrefetchTask(listener, LevelPlayPrefetchConfig())

        // Empty local extras leave the privacy configurator with no settings, and a prefetch
        // reports its result only through the task.
        loadAd(context, LevelPlayEmptyNativeAdListener(), emptyMap(), extras)
    }
}
