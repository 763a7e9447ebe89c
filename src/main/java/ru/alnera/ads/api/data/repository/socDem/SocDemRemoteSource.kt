/*
 * Builds the soc-dem request from the vitrina's service data and runs it with a blocking OkHttp
 * call on the caller's thread. The Moshi-parsed body becomes one SocDemEntity and one
 * SocioDemographicsEntity per value. Every failure, from a bad URL to a failed parse, ends in
 * null, and SocDemRepositoryImpl then stores nothing.
 */
package ru.alnera.ads.api.data.repository.socDem

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import ru.alnera.ads.api.data.database.AdsDatabase
import ru.alnera.ads.api.data.models.entities.socDem.SocDemEntity
import ru.alnera.ads.api.data.models.entities.socDem.SocioDemographicsEntity
import ru.alnera.ads.api.data.models.parsers.socDem.SocDemBodyParser
import ru.alnera.ads.api.data.models.parsers.vitrina.DataForSocDemParser
import ru.alnera.ads.utils.AdsLogger

/**
 * Asks the soc-dem service the vitrina names (soc_api_url) for the viewer's values on a channel:
 * GET {soc_api_url}?version_id=&product=&channel_id=&epg_id= with the bearer token.
 */
internal class SocDemRemoteSource(private val adsDatabase: AdsDatabase) {

    companion object {
        private const val LOG = "ads_soc_dem_remote"
        private const val STATUS_OK = "ok"
    }

    private val client = OkHttpClient()

    private val moshi: Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    /**
     * Returns the answer as rows, or null when the request or the answer failed.
     */
    fun request(
        dataForSocDem: DataForSocDemParser,
        channelId: Int,
        epgId: Long?
    ): Pair<SocDemEntity, List<SocioDemographicsEntity>>? {
        // A socApiUrl that is not an http or https URL gives null before any request is made; a
        // null epgId leaves epg_id out.
        val url = dataForSocDem.socApiUrl.toHttpUrlOrNull()?.newBuilder()
            ?.addQueryParameter("version_id", dataForSocDem.socVersionId.toString())
            ?.addQueryParameter("product", dataForSocDem.product)
            ?.addQueryParameter("channel_id", channelId.toString())
            ?.apply { epgId?.let { addQueryParameter("epg_id", it.toString()) } }
            ?.build() ?: return null
        val request = Request.Builder()
            .url(url)
            .header("Authorization", "Bearer ${dataForSocDem.bearerToken}")
            .build()
        return try {
            client.newCall(request).execute().use { response ->
                val text = response.body?.string()
                // The returns inside use leave request itself, and use still closes the response.
                if (!response.isSuccessful || text == null) return null
                val body = moshi.adapter(SocDemBodyParser::class.java).fromJson(text) ?: return null
                // Compared ignoring case, so "OK" also passes.
                if (!body.status.equals(STATUS_OK, ignoreCase = true)) return null
                // An expiry of 120 becomes 120 000 ms. A missing or non-numeric expiry becomes 0,
                // so SocDemLocalSource.getSocDem treats the answer as expired at once.
                val socDem = SocDemEntity(
                    channelId = channelId,
                    mhVtrId = body.mhVtrId,
                    recheckOnChannelChange = body.recheckOnChannelChange.isTrue(),
                    expiryDateInMill = body.expiryDate.toMillis()
                )
                // Each map of the list gives one row per entry; two maps of one entry each give
                // two rows for the channel.
                val values = body.socioDemographics.orEmpty()
                    .flatMap { it.entries }
                    .map { SocioDemographicsEntity(channelId, it.key, it.value) }
                socDem to values
            }
        } catch (e: Exception) {
            // Network and JSON errors end here and give null.
            AdsLogger.e(LOG, "soc dem error: ${e.message}")
            null
        }
    }

    /**
     * true, a non-zero number or "true"/"1" count as set.
     */
    private fun Any?.isTrue(): Boolean = when (this) {
        is Boolean -> this
        is Number -> toInt() != 0
        is String -> equals("true", ignoreCase = true) || this == "1"
        else -> false
    }

    /**
     * The expiry date arrives in Unix seconds, as a number or a string.
     */
    private fun Any?.toMillis(): Long = when (this) {
        is Number -> toLong() * 1000
        is String -> (toLongOrNull() ?: 0L) * 1000
        else -> 0L
    }
}
