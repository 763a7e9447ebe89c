/*
 * Relays events from a VPAID ad page in a WebView to a VPaidTrackingCallback, through methods that
 * the page calls by name. Android invokes @JavascriptInterface methods on a WebView background
 * thread, so each method posts its work to a main-looper Handler, and the callbacks run on the
 * main thread in the order they were posted. Each returned Boolean comes from Handler.post and
 * shows only whether the task was queued, not that it ran. The page's ad numbers are passed on
 * only when positive; zero or negative become null. The AdError overloads differ in how they map
 * the error type string to show, no-ad or loading errors.
 */
package ru.alnera.ads.ad.players.vpaid.webview

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import ru.alnera.ads.utils.AdsLogger

internal class VPaidTrackingInterface(
    private val vPaidCallback: VPaidTrackingCallback
) {

    private var url: String? = null

    /**
     * Bound to the main looper when the object is built, so posted callbacks always run on the UI
     * thread, whichever thread the page calls from.
     */
    private val handler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun AdClick(): Boolean {
        // Handler.post returns false if the main looper is quitting, and then the callback is
        // dropped.
        return handler.post {
            vPaidCallback.onAdClickThru()
            AdsLogger.e("ads_vpaid_tracking", "AdClickThru")
        }
    }

    @JavascriptInterface
    fun AdClick(url: String): Boolean {
        return handler.post {
            vPaidCallback.onAdClickThru(url)
        }
    }

    @JavascriptInterface
    fun AdClick(url: String, ad_number: Int): Boolean {
        return handler.post {
            // For example, ad_number 3 passes through as 3, while 0 or -1 becomes null, so the
            // callback can tell that no pod position was given.
            vPaidCallback.onAdClickThru(url, ad_number.takeIf { it > 0 })
        }
    }

    @JavascriptInterface
    fun AdClosed(): Boolean {
        // Only logs, so the callback learns nothing of a close through this method.
        return handler.post {
            AdsLogger.e("ads_vpaid_tracking", "AdClosed")
        }
    }

    @JavascriptInterface
    fun AdComplete(ad_number: Int): Boolean {
        return handler.post {
            vPaidCallback.onAdPodComplete(ad_number.takeIf { it > 0 })
            AdsLogger.e("ads_vpaid_tracking", "onAdPodComplete")
        }
    }

    @JavascriptInterface
    fun AdCreativeLoaded(adCreativeSrcUrl: String, adCreativeType: String, adCreativeBannerId: String, adIsNoBanner: Boolean): Boolean {
        return handler.post {
            AdsLogger.e("ads_vpaid_tracking", "AdCreativeLoaded with params")
            vPaidCallback.onAdCached(adCreativeSrcUrl, adCreativeType, adCreativeBannerId, adIsNoBanner)
            // Logs the identity hash codes of this bridge and of its callback, which shows whether
            // the page is reporting to the expected pair.
            AdsLogger.e("ads_vpaid_tracking", "AdCached: hashCode: ${this.hashCode()}  callback hashCode: ${vPaidCallback.hashCode()}")
        }
    }

    @JavascriptInterface
    fun AdCreativeVastLoaded(adsIsNoBanner: Boolean): Boolean {
        return handler.post {
            vPaidCallback.onCreativeVastLoaded(adsIsNoBanner)
            AdsLogger.e("ads_vpaid_tracking", "AdCreativeVastLoaded adsIsNobanner: $adsIsNoBanner")
        }
    }

    @JavascriptInterface
    fun AdDestroyed(ad_is_last: Boolean): Boolean {
        return handler.post {
            vPaidCallback.onAdStopped(ad_is_last)
            AdsLogger.e("ads_vpaid_tracking", "AdDestroyed, ad_is_last: $ad_is_last")
        }
    }

    @JavascriptInterface
    fun AdError(code: String): Boolean {
        return handler.post {
            AdsLogger.e("ads_vpaid_tracking", "AdError code: $code")
            // The code string is only logged, and the callback gets a fixed text, so every error
            // from this overload is treated as a no-ad error.
            vPaidCallback.onNoAdError("AdError(code: String)")
        }
    }

    @JavascriptInterface
    fun AdError(code: String, message: String, type: String): Boolean {
        return handler.post {
            AdsLogger.e("ads_vpaid_tracking", "AdError code: $code message: $message type: $type")
            // Lowercasing lets "AdPlayError" and "adplayerror" match alike; an unknown type here
            // is only logged and triggers no callback.
            when (type.lowercase()) {
                "adplayerror",
                "adshowerror" -> {
                    vPaidCallback.onAdPodShowError("msg: $message code: $code")
                }
                "adloaderror" -> {
                    vPaidCallback.onNoAdError("msg: $message code: $code")
                }
                else -> {
                    AdsLogger.e("ads_vpaid_tracking", "Unknown type")
                }
            }
        }
    }

    @JavascriptInterface
    fun AdError(code: String, message: String, type: String, isNoBanner: String): Boolean {
        return handler.post {
            AdsLogger.e("ads_vpaid_tracking", "AdError code: $code message: $message type: $type isNoBanner: $isNoBanner")
            // The raw no-banner string reaches the callback before the type dispatch, so the flag
            // is already updated when the error is handled.
            vPaidCallback.isNoBannerUpdated(isNoBanner)
            when (type.lowercase()) {
                "adplayerror",
                "adshowerror" -> {
                    vPaidCallback.onAdPodShowError("msg: $message code: $code")
                }
                "adloaderror" -> {
                    vPaidCallback.onNoAdError("msg: $message code: $code")
                }
                else -> {
                    // Unlike the three-argument overload, an unknown type here still ends the ad
                    // as a no-ad error.
                    vPaidCallback.onNoAdError("msg: $message code: $code")
                }
            }
        }
    }

    @JavascriptInterface
    fun AdError(code: String, message: String, type: String, isNoBanner: String, ad_number: Int, ad_is_last: Boolean): Boolean {
        return handler.post {
            AdsLogger.e("ads_vpaid_tracking", "AdError code: $code message: $message type: $type isNoBanner: $isNoBanner")
            vPaidCallback.isNoBannerUpdated(isNoBanner)
            when (type.lowercase()) {
                "adloaderror" -> {
                    // The check is an exact string match, so "TRUE" or "1" goes to the
                    // loading-error branch.
                    if (isNoBanner == "true") {
                        vPaidCallback.onNoAdError("msg: $message code: $code")
                    } else {
                        vPaidCallback.onLoadingError(message = "Error code: $code message: $message")
                    }
                }

                "adplayerror",
                "adshowerror" -> {
                    // Also carries whether this ad was the last in the pod and its position, which
                    // is null when the number is not positive.
                    vPaidCallback.onAdPodShowError("msg: $message code: $code",
                        ad_is_last,
                        ad_number.takeIf { it > 0 }
                    )
                }
                else -> {
                    // Any unrecognised type is reported as no ad.
                    vPaidCallback.onNoAdError("msg: $message code: $code")
                }
            }
        }
    }

    @JavascriptInterface
    fun AdFirstQuartile(ad_number: Int): Boolean {
        return handler.post {
            vPaidCallback.onAdPodVideoFirstQuartile(ad_number.takeIf { it > 0 })
            AdsLogger.e("ads_vpaid_tracking", "AdPodVideoFirstQuartile")
        }
    }

    /**
     * Returns Unit instead of a post result and triggers no callback, so a loaded event from the
     * page has no effect.
     */
    @JavascriptInterface
    fun AdLoaded(url: String) {}

    @JavascriptInterface
    fun AdMidpoint(ad_number: Int): Boolean {
        return handler.post {
            vPaidCallback.onAdPodVideoMidpoint(ad_number.takeIf { it > 0 })
            AdsLogger.e("ads_vpaid_tracking", "AdPodVideoMidpoint")
        }
    }

    @JavascriptInterface
    fun AdPaused(): Boolean {
        return handler.post {
            AdsLogger.e("ads_vpaid_tracking", "AdPaused")
            vPaidCallback.onAdPaused()
        }
    }

    @JavascriptInterface
    fun AdResumed(): Boolean {
        return handler.post {
            AdsLogger.e("ads_vpaid_tracking", "AdResumed")
            vPaidCallback.onAdResumed()
        }
    }

    @JavascriptInterface
    fun AdSkippableStateChanged(skippable: Boolean): Boolean {
        return handler.post {
            vPaidCallback.onAdSkippableStateChange(skippable)
            AdsLogger.e("ads_vpaid_tracking", "AdSkippableStateChange: $skippable")
        }
    }

    @JavascriptInterface
    fun AdSkipped(ad_number: Int): Boolean {
        return handler.post {
            vPaidCallback.onAdPodSkipped(ad_number.takeIf { it > 0 })
            AdsLogger.e("ads_vpaid_tracking", "AdPodSkipped")
        }
    }

    @JavascriptInterface
    fun AdStarted(ad_number: Int): Boolean {
        return handler.post {
            vPaidCallback.onAdPodStarted(ad_number.takeIf { it > 0 })
            AdsLogger.e("ads_vpaid_tracking", "AdStarted")
        }
    }

    @JavascriptInterface
    fun AdTagStartLoading(): Boolean {
        return handler.post {
            // Only logs; no callback is told that the tag has started loading.
            AdsLogger.e("ads_vpaid_tracking", "AdTagStartLoading")
        }
    }

    @JavascriptInterface
    fun AdThirdQuartile(ad_number: Int): Boolean {
        return handler.post {
            vPaidCallback.onAdPodVideoThirdQuartile(ad_number.takeIf { it > 0 })
            AdsLogger.e("ads_vpaid_tracking", "AdPodVideoThirdQuartile")
        }
    }
}
