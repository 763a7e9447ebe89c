package ru.alnera.ads.banners.ad.base

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.yandex.mobile.ads.common.ImpressionData
import ru.alnera.ads.models.adsdata.BannerBlock
import ru.alnera.ads.statistic.AdsReporter
import ru.alnera.ads.statistic.enums.Block
import ru.alnera.ads.statistic.vitrina.VitrinaParamsData
import ru.alnera.ads.utils.BannerSize
import ru.alnera.ads.utils.yandexstat.AdRevenuePlacement
import ru.alnera.ads.utils.yandexstat.YandexMetricaCtv

/**
 * A banner of one ad network. Subclasses give its view and report the network's callbacks through
 * the hooks, which send the statistics and tell onLoadResult whether the banner has an ad.
 */
abstract class AbstractBanner(
    protected val appCompatActivity: AppCompatActivity,
    val bannerSize: BannerSize,
    val bannerBlock: BannerBlock
) {
    /**
     * Hears true when the banner loaded an ad and false when it has none.
     */
    var onLoadResult: ((AbstractBanner, Boolean) -> Unit)? = null

    abstract fun getView(): View

    abstract fun loadBanner()

    protected fun onLoaded() {
        AdsReporter.reportPositiveAnswer(bannerBlock, null, false, null, 0)
        onLoadResult?.invoke(this, true)
    }

    protected fun notLoaded() {
        AdsReporter.reportNegativeAnswer(bannerBlock, blockPalace = null, isVitrina = false, dataSlot = null, vitrinaParamsData = null)
        onLoadResult?.invoke(this, false)
    }

    protected fun onShowed() {
        AdsReporter.reportShow(bannerBlock, null, Block.VIDEO, null, false, vitrinaParamsData = VitrinaParamsData())
    }

    protected fun onClicked() {
        AdsReporter.reportClick(bannerBlock, null, false, null, VitrinaParamsData())
    }

    /**
     * The network's revenue of the shown banner goes to AppMetrica; null data reports nothing.
     */
    protected fun onImpressionData(impressionData: ImpressionData?) {
        impressionData?.let {
            YandexMetricaCtv.reportAdRevenue(it, AdRevenuePlacement.BANNER, bannerBlock.id, bannerBlock.code)
        }
    }
}
