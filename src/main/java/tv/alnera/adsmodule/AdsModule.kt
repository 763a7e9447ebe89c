/*
 * Keeps the last parsed get-ads answer in body, which every getter reads, so each getter reflects
 * whichever answer arrived last. loadAds registers its callback and enqueues the request. On the
 * OkHttp thread, the callback is removed before it is called, so each callback fires at most once
 * and removeAllCallback silences pending loads. Builder gathers the domain and optional headers.
 * fillingParameters is a separate static helper for ad tag URLs.
 */
package tv.alnera.adsmodule

import java.net.URLEncoder
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import tv.alnera.adsmodule.netwoking.AdsModuleCallback
import tv.alnera.adsmodule.netwoking.ResponseData
import java.io.IOException
import java.util.Collections

/**
 * Client of the vitrina ads host (mainDomain): loads the "get-ads" answer of a channel and gives
 * its parts (programme list, ad blocks per programme, patterns, tvis) as JSON.
 */
class AdsModule private constructor(
    private val mainDomain: String,
    private val userAgent: String?,
    private val xLhdAgent: String?
) {
    private val client = OkHttpClient()
    /**
     * Synchronized because OkHttp threads remove entries while removeAllCallback may clear the
     * list from another thread.
     */
    private val callbacks = Collections.synchronizedList(mutableListOf<AdsModuleCallback>())

    /**
     * Volatile so that a body replaced on a network thread is seen by the getters on other
     * threads.
     */
    @Volatile
    private var body: JSONObject = JSONObject()

    /**
     * The programme list of the last answer.
     */
    val epg: JSONArray
        get() = body.optJSONArray("epg") ?: JSONArray()

    /**
     * Gives an empty object when the answer has no ads_pattern, so callers need no null check.
     */
    val adsPattern: JSONObject
        get() = body.optJSONObject("ads_pattern") ?: JSONObject()

    val adsBravivioPattern: JSONObject
        get() = body.optJSONObject("ads_bravivio_pattern") ?: JSONObject()

    fun getAdsAllJson(channelId: Int, channelTz: Int): JSONObject = body

    fun getAds(epgId: String): JSONArray = byProgramme("ads", epgId)

    fun getAdsBravivio(epgId: String): JSONArray = byProgramme("ads_bravivio", epgId)

    fun getTvis(epgId: String): JSONArray = byProgramme("tvis", epgId)

    /**
     * Reads body[key][epgId]; for example, getAds("42") reads the array under "42" inside "ads". A
     * key missing at either level gives an empty array.
     */
    private fun byProgramme(key: String, epgId: String): JSONArray =
        body.optJSONObject(key)?.optJSONArray(epgId) ?: JSONArray()

    /**
     * Loads the answer for the channel; callback hears the result, unless removeAllCallback was
     * called in between.
     */
    fun loadAds(channelId: Int, channelTz: Int, callback: AdsModuleCallback) {
        callbacks.add(callback)
        val url = "https://$mainDomain".toHttpUrl().newBuilder()
            .addPathSegment("get-ads")
            .addQueryParameter("channel_id", channelId.toString())
            .addQueryParameter("tz", channelTz.toString())
            .build()
        val request = Request.Builder().url(url).apply {
            // Each header is added only if it was set on the Builder.
            userAgent?.let { header("User-Agent", it) }
            xLhdAgent?.let { header("X-LHD-Agent", it) }
        }.build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // remove returns false when removeAllCallback has run since the load began, so a
                // cleared callback hears nothing.
                if (callbacks.remove(callback)) callback.adsError(channelId, channelTz, e.message ?: "IOException")
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    val text = it.body?.string()
                    // If the callback was cleared, the answer is dropped and body keeps the
                    // previous answer.
                    if (!callbacks.remove(callback)) return
                    if (it.isSuccessful && text != null) {
                        // body is replaced only when the text parses, so a parse failure leaves
                        // the previous answer in place. An exception thrown by adsLoaded itself is
                        // also caught and reported as adsError.
                        try {
                            body = JSONObject(text)
                            callback.adsLoaded(channelId, channelTz)
                        } catch (e: Exception) {
                            callback.adsError(channelId, channelTz, e.message ?: "bad json")
                        }
                    } else {
                        // A non-2xx answer, or one without a body, passes on the status code and
                        // the raw text, which may be null.
                        callback.adsNotLoaded(channelId, channelTz, ResponseData(it.code, text))
                    }
                }
            }
        })
    }

    fun removeAllCallback() {
        callbacks.clear()
    }

    /**
     * mainDomain defaults to an empty string, and both headers stay absent unless set.
     */
    class Builder {
        private var mainDomain: String = ""
        private var userAgent: String? = null
        private var xLhdAgent: String? = null

        fun setMainDomain(mainDomain: String) = apply { this.mainDomain = mainDomain }

        fun setUserAgent(userAgent: String) = apply { this.userAgent = userAgent }

        fun setXLhdAgent(xLhdAgent: String) = apply { this.xLhdAgent = xLhdAgent }

        fun build() = AdsModule(mainDomain, userAgent, xLhdAgent)
    }

    companion object {
        /**
         * Fills the ad tag's placeholders: player position, server time, advertising id, app id,
         * user agent and channel.
         */
        @JvmStatic
        fun fillingParameters(
            url: String,
            playerFts: Long,
            timeDiff: Long,
            advertisingId: String,
            applicationId: String,
            userAgent: String,
            channelId: Int? = null
        ): String {
            // Server time in whole seconds: device milliseconds plus timeDiff, divided by 1000.
            // For example, 10000 ms with a timeDiff of 2500 gives 12, because integer division
            // drops the leftover 500.
            val serverTimeSeconds = (System.currentTimeMillis() + timeDiff) / 1000
            // Each placeholder is replaced at every place it occurs, and only {ua} is URL-encoded.
            // {channel_id} stays in the URL when channelId is null.
            return url.replace("{fts}", playerFts.toString())
                .replace("{time}", serverTimeSeconds.toString())
                .replace("{advertising_id}", advertisingId)
                .replace("{app_id}", applicationId)
                .replace("{ua}", URLEncoder.encode(userAgent, "UTF-8"))
                .let { filled -> channelId?.let { filled.replace("{channel_id}", it.toString()) } ?: filled }
        }
    }
}
