/*
 * Callback contract through which the VPAID video player reports loading, playback, click, skip,
 * quartile and error events. Every method has an empty default except onShowError, which
 * implementers must supply. adNumber identifies the creative and defaults to null.
 */
package ru.alnera.ads.ad.players.vpaid

internal interface VPaidInterface {

    fun onCreativeVastLoaded() {}

    fun onRequested() {}

    fun onReceived(vPaidVideoAdPlayer: VPaidVideoAdPlayer) {}

    fun onStarted(adNumber: Int? = null) {}

    fun onSkipped(adNumber: Int? = null) {}

    fun onClicked(adNumber: Int? = null) {}

    fun onStopped() {}

    fun onLoadingError(causeTitle: String, cause: String) {}

    fun onShowError(error: String = "uknown error", adNumber: Int? = null, isAdLast: Boolean)

    fun onFirstQuartile(adNumber: Int? = null) {}

    fun onMiddleQuartile(adNumber: Int? = null) {}

    fun onThirdQuartile(adNumber: Int? = null) {}

    fun onCompleteQuartile(adNumber: Int? = null) {}

    fun onNoAd() {}

    fun startNextCreative() {}

}
