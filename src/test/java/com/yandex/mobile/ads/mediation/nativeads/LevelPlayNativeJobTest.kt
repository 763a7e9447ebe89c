/*
 * Loads a native ad through LevelPlayNativeAdapter for a filled unit and an unfilled unit. One
 * listener records each outcome as a string. Both loads start before the main looper is idled
 * once, so anything they post there runs only at that point.
 */
package com.yandex.mobile.ads.mediation.nativeads

import android.app.Application
import android.os.Looper
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.nativeads.MediatedNativeAd
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The LevelPlay native adapter gives its host a filled unit's ad and an unfilled unit's failure. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LevelPlayNativeJobTest {
    @Test
    fun loadsAFilledUnitsAdAndFailsAnUnfilledOne() {
        val heard = mutableListOf<String>()
        val listener = object : MediatedNativeAdapterListener {
            override fun onAdLoaded(ad: MediatedNativeAd) { heard += ad.mediatedNativeAdAssets.run { "$title|$body|$callToAction" } }
            override fun onAdFailedToLoad(error: MediatedAdRequestError) { heard += error.description }
        }
        // Each unit gets a new adapter, an empty third map and only ad_unit_id in the fourth.
        for (unit in listOf("levelplay-native", "levelplay-native-unfilled")) {
            LevelPlayNativeAdapter().loadAd(RuntimeEnvironment.getApplication(), listener, emptyMap(), mapOf("ad_unit_id" to unit))
        }
        shadowOf(Looper.getMainLooper()).idle()
        // The expected order is the call order. A loaded ad is recorded as
        // title|body|callToAction, and a failure by its description alone.
        assertEquals(listOf("LevelPlay|A plain native ad of unit levelplay-native|Реклама",
            "LevelPlay: no ad for unit levelplay-native-unfilled"), heard)
    }
}
