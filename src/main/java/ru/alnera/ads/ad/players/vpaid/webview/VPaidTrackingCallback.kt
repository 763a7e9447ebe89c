package ru.alnera.ads.ad.players.vpaid.webview

/**
 * Events of the VPAID page and of the WebView that shows it.
 */
internal interface VPaidTrackingCallback {
    fun onAdCached(adCreativeSrcUrl: String, adCreativeType: String, adCreativeBannerId: String, adIsNoBanner: Boolean)

    @Deprecated("instead this use onAdClickThru with url")
    fun onAdClickThru()

    fun onAdClickThru(url: String, adNumber: Int? = null)

    fun onAdLoaded(videoUrl: String)

    fun onAdPaused()

    fun onAdPodComplete(adNumber: Int?)

    fun onAdPodImpression()

    /**
     * Without ad_is_last the page has a single ad, so the error is on the last one.
     */
    fun onAdPodShowError(error: String, isAdLast: Boolean = true, adNumber: Int? = null)

    fun onAdPodSkipped(adNumber: Int?)

    fun onAdPodStarted(adNumber: Int?)

    fun onAdPodVideoFirstQuartile(adNumber: Int?)

    fun onAdPodVideoMidpoint(adNumber: Int?)

    fun onAdPodVideoThirdQuartile(adNumber: Int?)

    fun onAdResumed()

    fun onAdSkippableStateChange(skippable: Boolean)

    fun onAdStopped(isAdLast: Boolean)

    fun isNoBannerUpdated(isNoBanner: String)

    /**
     * The ad page has finished loading.
     */
    fun onAdWebViewLoaded()

    fun onCreativeVastLoaded(adsIsNoBanner: Boolean)

    /**
     * A script error was thrown on the ad page.
     */
    fun onException()

    fun onLoadingError(causeTitle: String = "Loading error", message: String)

    fun onNoAdError(error: String)
}
