/*
 * Maps a block's typeSdk to a concrete loader and returns it as AdLoader<BaseAdPlayer>, or returns
 * null. It returns null in three cases: caching is off on both the block and the call, typeSdk
 * matches no branch, or typeSdk is an interstitial type while interstitials are disallowed.
 * allowInterstitial is state held on this singleton and set through setAllowInterstitial. It must
 * therefore be set before build for interstitial types to produce a loader.
 */
package ru.alnera.ads.ad.loaders.base

import androidx.appcompat.app.AppCompatActivity
import ru.alnera.ads.ad.loaders.ima.ImaLoader
import ru.alnera.ads.ad.loaders.interstitianl.InterstitialLoader
import ru.alnera.ads.ad.loaders.vpaid.VPaidLoader
import ru.alnera.ads.ad.loaders.yandex.YandexLoader
import ru.alnera.ads.ad.players.base.BaseAdPlayer
import ru.alnera.ads.models.DataSlot
import ru.alnera.ads.models.adsdata.FullScreenBlock
import ru.alnera.ads.statistic.enums.BlockPalace

object AdLoaderFactory {

    /**
     * Starts false, so interstitial types yield null until setAllowInterstitial(true) is called.
     */
    private var allowInterstitial = false

    /**
     * Each branch casts a loader built for a narrower player type to AdLoader<BaseAdPlayer>. The
     * cast is unchecked because generic arguments are erased at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    fun build(
        appCompatActivity: AppCompatActivity,
        dataSlot: DataSlot,
        adIndex: Int,
        fullScreenBlock: FullScreenBlock,
        language: String,
        enableCache: Boolean = true,
        blockPalace: BlockPalace?,
        maxPrerollLengthMs: Long?
    ): AdLoader<BaseAdPlayer>? {
        // Both flags must be false to skip the block. For example, a block with enableCache false
        // built with the default enableCache true still gets a loader.
        if (!fullScreenBlock.enableCache && !enableCache) return null

        return when (fullScreenBlock.typeSdk) {
            "vpaid_ads",
            "yandex-web_vitrina",
            "vpaid_ads_tv",
            "yandex-web-tv_vitrina" -> VPaidLoader(
                appCompatActivity,
                dataSlot,
                adIndex,
                fullScreenBlock,
                blockPalace,
                maxPrerollLengthMs,
                language
            ) as AdLoader<BaseAdPlayer>
            "ima_tv",
            "ima" -> ImaLoader(
                appCompatActivity,
                dataSlot,
                fullScreenBlock,
                language,
                adIndex,
                blockPalace,
            ) as AdLoader<BaseAdPlayer>
            "yandex",
            "yandex_tv" -> YandexLoader(
                appCompatActivity,
                dataSlot,
                adIndex,
                fullScreenBlock,
                blockPalace
            ) as AdLoader<BaseAdPlayer>
            "applovin_interstitial",
            "mytarget_interstitial",
            "google",
            "appodeal_interstitial",
            "yandex_interstitial" -> if (allowInterstitial) {
                InterstitialLoader(appCompatActivity, dataSlot, adIndex, fullScreenBlock) as AdLoader<BaseAdPlayer>
            } else null
            else -> null
        }
    }

    /**
     * Returns the factory itself so calls can be chained, as in
     * setAllowInterstitial(true).build(...).
     */
    fun setAllowInterstitial(allowInterstitial: Boolean): AdLoaderFactory {
        this.allowInterstitial = allowInterstitial
        return this
    }
}
