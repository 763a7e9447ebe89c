/*
 * Adapts a Yandex BannerAdView to AbstractBanner. loadBanner uses the block code as the ad unit id
 * and sends a default request. Load success and failure map to onLoaded and notLoaded. Leaving the
 * app counts as a click. An impression reports a show and passes its data on.
 */
package ru.alnera.ads.banners.ad.yandex

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import ru.alnera.ads.banners.ad.base.AbstractBanner
import ru.alnera.ads.models.adsdata.BannerBlock
import ru.alnera.ads.utils.BannerSize

internal class YandexBanner(
    appCompatActivity: AppCompatActivity,
    bannerSize: BannerSize,
    bannerBlock: BannerBlock,
) : AbstractBanner(appCompatActivity, bannerSize, bannerBlock), BannerAdEventListener {

    private val bannerAdView = BannerAdView(appCompatActivity).apply {
        id = View.generateViewId()
        // The size is fixed at 320x50 through the activity context.
        setAdSize(BannerAdSize.fixedSize(appCompatActivity, 320, 50))
        setBannerAdEventListener(this@YandexBanner)
    }

    /**
     * This is not an override and nothing in this class calls it, so the owner must call it to
     * release the SDK view.
     */
    fun destroy() {
        bannerAdView.destroy()
    }

    override fun getView(): View {
        return bannerAdView
    }

    override fun loadBanner() {
        bannerAdView.setAdUnitId(bannerBlock.code)
        bannerAdView.loadAd(AdRequest.Builder().build())
    }

    override fun onAdLoaded() {
        onLoaded()
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        notLoaded()
    }

    /**
     * Clicks are counted in onLeftApplication instead, so a click that keeps the user in the app
     * is not reported.
     */
    override fun onAdClicked() {
    }

    override fun onLeftApplication() {
        onClicked()
    }

    override fun onReturnedToApplication() {
    }

    /**
     * The impression data may be null and is passed on unchanged after the show is reported.
     */
    override fun onImpression(impressionData: ImpressionData?) {
        onShowed()
        onImpressionData(impressionData)
    }
}
