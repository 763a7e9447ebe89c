package ru.alnera.ads.banners

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import ru.alnera.ads.banners.ad.base.AbstractBanner
import ru.alnera.ads.banners.ad.mytarget.MyTargetBanner
import ru.alnera.ads.banners.ad.yandex.YandexBanner
import ru.alnera.ads.models.adsdata.BannerBlock
import ru.alnera.ads.utils.BannerSize
import ru.alnera.ads.utils.TypeSdk

/**
 * Loads one banner per banner block of the ads settings; a banner's view joins the banner layout
 * once its network has an ad. Blocks of other networks are skipped.
 */
internal class BannersManager(
    private val appCompatActivity: AppCompatActivity,
    private val bannerAdLayout: ViewGroup
) {
    private val banners = mutableListOf<AbstractBanner>()

    /**
     * Set by the collector of the banner blocks; the banners are built anew on the main thread,
     * once the layout has its width.
     */
    var bannersData: List<BannerBlock> = emptyList()
        set(value) {
            field = value
            bannerAdLayout.post { loadBanners() }
        }

    private fun loadBanners() {
        banners.forEach { it.onLoadResult = null }
        banners.clear()
        bannerAdLayout.removeAllViews()
        bannersData.forEach { block ->
            val bannerSize = BannerSize(
                (bannerAdLayout.width * block.widthPercent).toInt(),
                (bannerAdLayout.width * block.maxWidthPercent).toInt()
            )
            val banner = when (block.typeSdk) {
                TypeSdk.MYTARGET_BANNER -> MyTargetBanner(appCompatActivity, bannerSize, block)
                TypeSdk.YANDEX_BANNER -> YandexBanner(appCompatActivity, bannerSize, block)
                else -> return@forEach
            }
            banner.onLoadResult = { loaded, isLoaded ->
                // A network that refreshes its banner loads it again into the view already shown.
                if (isLoaded && loaded.getView().parent == null) bannerAdLayout.addView(loaded.getView())
            }
            banners += banner
            banner.loadBanner()
        }
    }
}
