/*
 * Hosts the VPAID ad page in a transparent WebView. load() must come first: it installs the
 * JavaScript bridge and the client callbacks, then loads the URL. After that, start, pause,
 * resume, stop and setAdVolume drive the page by evaluating script against its controller object.
 * Everything the page or the WebView reports ends up in the VPaidTrackingCallback passed to load.
 */
package ru.alnera.ads.ad.players.vpaid.webview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import ru.alnera.ads.utils.AdsLogger

/**
 * Shows the VPAID ad page. The page reports through the "Android" bridge and is driven through
 * its window.top.myAdController object.
 */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
internal class VPaidWebView(context: Context) : WebView(context) {

    init {
        // The background is transparent so the video laid out beneath the WebView stays visible.
        setBackgroundColor(Color.TRANSPARENT)
        with(settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            // This lets the page start media without a user tap, so startAd() can play on its own.
            mediaPlaybackRequiresUserGesture = false
        }
    }

    /**
     * Loads the ad page; its events go to callback.
     */
    @SuppressLint("JavascriptInterface")
    fun load(url: String, callback: VPaidTrackingCallback) {
        // The bridge is added before loadUrl, so it is in place when the page's scripts run.
        addJavascriptInterface(VPaidTrackingInterface(callback), "Android")
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                callback.onAdWebViewLoaded()
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // Only failures of the main page count; errors on images, scripts or other
                // subresources are ignored. A null request counts as not main-frame.
                if (request?.isForMainFrame == true) {
                    callback.onLoadingError("Loading error", error?.description?.toString() ?: "unknown")
                }
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                if (request?.isForMainFrame == true) {
                    // A null response yields the text "HTTP null".
                    callback.onLoadingError("Loading error", "HTTP ${errorResponse?.statusCode}")
                }
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                // Only error-level console lines starting with "Uncaught", the form of uncaught
                // script exceptions, are logged and reported. The super result is still returned,
                // so default console handling goes on.
                if (consoleMessage?.messageLevel() == ConsoleMessage.MessageLevel.ERROR &&
                    consoleMessage.message().startsWith("Uncaught")
                ) {
                    AdsLogger.e("ads_vpaid_web_view", consoleMessage.message())
                    callback.onException()
                }
                return super.onConsoleMessage(consoleMessage)
            }
        }
        loadUrl(url)
    }

    private fun callController(call: String) {
        // The call text is appended verbatim, e.g. "startAd()" runs
        // window.top.myAdController.startAd(). The script's result is not collected.
        evaluateJavascript("window.top.myAdController.$call", null)
    }

    fun start() = callController("startAd()")

    fun pause() = callController("pauseAd()")

    fun resume() = callController("resumeAd()")

    fun stop() {
        callController("stopAd()")
        // stopAd() is queued on the page first, then any loading still in progress is halted.
        stopLoading()
    }

    /**
     * The volume is written with Kotlin's Float formatting, e.g. 0.5f becomes setAdVolume(0.5).
     */
    fun setAdVolume(volume: Float) = callController("setAdVolume($volume)")
}
