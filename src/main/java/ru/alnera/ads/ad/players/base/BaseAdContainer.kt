package ru.alnera.ads.ad.players.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import alnera.ru.android_ads.R

/**
 * The view an ad is shown in, inflated from layoutId, with the ads label and the disable-ads
 * button drawn over the ad.
 */
abstract class BaseAdContainer(layoutId: Int, layoutInflater: LayoutInflater) {

    @Suppress("InflateParams")
    val adView: ViewGroup = layoutInflater.inflate(layoutId, null) as ViewGroup

    val buttonDisableAds: Button? = adView.findViewById(R.id.ads_button_disable)

    val textAdsLabel: TextView? = adView.findViewById(R.id.ads_label)

    /**
     * Puts the label and, when asked for, the disable-ads button above the ad.
     */
    fun bringToFront(isNeedToDisable: Boolean, label: String, btn: String) {
        textAdsLabel?.apply {
            text = label
            visibility = View.VISIBLE
            bringToFront()
        }
        buttonDisableAds?.apply {
            text = btn
            visibility = if (isNeedToDisable) View.VISIBLE else View.GONE
            bringToFront()
        }
    }
}
