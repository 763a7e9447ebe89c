/*
 * Fills placeholder tokens in an ad request URL with session, device, advertising and random
 * values; generatePRIMA sets PR, which each fill reuses until it is called again.
 */
package ru.alnera.ads.utils

import android.content.Context
import android.webkit.WebSettings
import java.net.URLEncoder
import kotlin.random.Random
import ru.alnera.ads.StandaloneAd
import ru.alnera.ads.enums.Lmt

class AdsUrlTools {
    companion object {
        private fun generateNumber(from: Int, until: Int): String {
            return Random.nextInt(from, until).toString()
        }

        fun generatePRIMA() {
            // Epoch seconds followed directly by a random non-negative int, with no separator.
            PR = System.currentTimeMillis().div(1000).toString() + (Math.random() * Int.MAX_VALUE).toInt()
        }

        fun injectUrlParams(url: String, channelId: String, context: Context): String {
            // Upper bounds are exclusive, so {rnd-11-16} yields 11 to 15 and {rnd-5-6} always
            // yields 5.
            return url.replace("{session_id}", session ?: "00000000-0000-0000-0000-000000000000")
                .replace("{pr}", PR)
                .replace("{rnd-5-6}", generateNumber(5,6))
                .replace("{rnd-11-16}", generateNumber(11,16))
                .replace("{channel_id}", channelId)
                .replace("ad_category_code", AD_CATEGORY_CODE)
                .replace("{ua}", URLEncoder.encode(WebSettings.getDefaultUserAgent(context)))
                .replace("{gaid}", StandaloneAd.advertising.advertising)
                .replace("{ifa_type}", if (lmt == Lmt.RANDOM) "idfa" else "gaid")
        }
    }
}
