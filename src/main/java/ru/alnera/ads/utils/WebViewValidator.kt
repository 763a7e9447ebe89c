/*
 * Gets an HTTP user agent string, preferring the WebView default and falling back to the JVM
 * http.agent property. isWebViewAvailable probes WebView once and caches the answer in the
 * companion, and getWebViewUserAgent checks that cache before asking WebView again.
 */
package ru.alnera.ads.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.webkit.WebSettings

class WebViewValidator {

    companion object {
        /**
         * Null until the first probe, then holds that probe's result for the life of the process.
         */
        private var webviewAvailable: Boolean? = null

        @SuppressLint("SuspiciousIndentation")
        fun getWebViewUserAgent(context: Context): String {
            // Uri.encode percent-encodes the result, so spaces become %20 and slashes %2F; an
            // unset http.agent gives an empty string.
            val userAgent =
                if (isWebViewAvailable(context))
                    try {
                        Uri.encode(WebSettings.getDefaultUserAgent(context))
                    } catch (e: Exception) {
                        Uri.encode(System.getProperty("http.agent") ?: "")
                    }
                else Uri.encode(System.getProperty("http.agent") ?: "")
            return userAgent
        }

        /**
         * A failed probe is cached as false, so later calls return false without retrying.
         */
        fun isWebViewAvailable(context: Context): Boolean {
            webviewAvailable?.let {
                return it
            }
            try {
                WebSettings.getDefaultUserAgent(context)
                webviewAvailable = true
            } catch (e: Exception) {
                webviewAvailable = false
            }
            return webviewAvailable ?: false
        }

    }
}
