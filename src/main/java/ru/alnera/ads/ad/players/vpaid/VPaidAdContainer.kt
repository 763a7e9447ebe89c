/*
 * Inflates the VPAID layout and exposes its views to the player. The ad's WebView is attached and
 * detached through add and remove, while the optional overlays are handed out for the player to
 * fill.
 */
package ru.alnera.ads.ad.players.vpaid

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import alnera.ru.android_ads.R
import ru.alnera.ads.ad.players.base.BaseAdContainer
import ru.alnera.ads.ad.players.vpaid.webview.VPaidWebView

/**
 * The VPAID ad view: the video, the ad page's WebView above it, and the skip button and marking.
 */
class VPaidAdContainer(layoutId: Int, layoutInflater: LayoutInflater) :
    BaseAdContainer(layoutId, layoutInflater) {

    /**
     * This is the only view the ad page's WebView is placed into.
     */
    private val webViewContainer: FrameLayout = adView.findViewById(R.id.ads_web_view_container)

    /**
     * These four are nullable because findViewById gives null when the layout lacks the view, so
     * callers must check before use.
     */
    val skipButton: Button? = adView.findViewById(R.id.ads_button_skip)
    val textAdTitle: TextView? = adView.findViewById(R.id.ads_title)
    val eridView: TextView? = adView.findViewById(R.id.ads_erid)
    val advertiserInfoView: TextView? = adView.findViewById(R.id.ads_advertiser_info)

    internal fun add(vPaidWebView: VPaidWebView) {
        // The WebView is stretched to fill the container on both axes.
        webViewContainer.addView(
            vPaidWebView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    internal fun remove(vPaidWebView: VPaidWebView) {
        webViewContainer.removeView(vPaidWebView)
    }
}
