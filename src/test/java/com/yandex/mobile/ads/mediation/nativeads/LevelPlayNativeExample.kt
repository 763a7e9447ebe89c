package com.yandex.mobile.ads.mediation.nativeads

import android.app.Application
import android.os.Looper
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.prefetch.MediatedAdapterPrefetchListener
import com.monetization.ads.mediation.nativeads.MediatedNativeAd
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The LevelPlay native adapter's example
 * (`bash scripts/start.sh com.yandex.mobile.ads.mediation.nativeads.LevelPlayNativeExample`): the part of its host,
 * Yandex's mediation SDK, and no more, under Robolectric. It creates the adapter, loads a native ad of a filled
 * LevelPlay unit and of the unfilled one in stubs/adnetworks/unfilled-units.txt, prefetches both, and prints what the
 * listeners hear. Surefire leaves this class out: it is an example, not a test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LevelPlayNativeExample {
    private val listener = object : MediatedNativeAdapterListener {
        override fun onAdLoaded(ad: MediatedNativeAd) = with(ad.mediatedNativeAdAssets) {
            println("  loaded: title \"$title\", body \"$body\", call to action \"$callToAction\"")
        }
        override fun onAdFailedToLoad(error: MediatedAdRequestError) = println("  failed, error ${error.code}: ${error.description}")
    }

    private val prefetchListener = object : MediatedAdapterPrefetchListener {
        override fun onPrefetched(adapterInfo: MediatedAdapterInfo) = println("  prefetched by ${adapterInfo.networkName}")
        override fun onPrefetchFailed(error: MediatedAdRequestError) = println("  prefetch failed, error ${error.code}: ${error.description}")
    }

    private fun step(name: String, call: () -> Unit) {
        println("== $name")
        call()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun run() {
        val context = RuntimeEnvironment.getApplication()
        val units = listOf("levelplay-native", "levelplay-native-unfilled")
        val extras = { unit: String -> mapOf("app_key" to "example-app", "ad_unit_id" to unit) }
        for (unit in units) step("loadAd, unit $unit") {
            LevelPlayNativeAdapter().loadAd(context, listener, mapOf("user_consent" to true), extras(unit))
        }
        for (unit in units) step("prefetchAd, unit $unit") { LevelPlayNativeAdapter().prefetchAd(context, extras(unit), prefetchListener) }
    }
}
