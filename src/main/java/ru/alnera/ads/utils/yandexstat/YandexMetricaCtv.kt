/*
 * Reports ad revenue and custom events to analytics. reportAdRevenue turns an impression's raw
 * JSON into an AppMetrica AdRevenue whose payload holds the revenue fields plus the block id, then
 * logs it. reportEvent forwards a named event map to LimeMetrica and logs it.
 */
package ru.alnera.ads.utils.yandexstat

import com.yandex.mobile.ads.common.ImpressionData

import io.appmetrica.analytics.AdRevenue
import io.appmetrica.analytics.AppMetrica

import java.util.Currency
import java.util.HashMap

import org.json.JSONObject

import ru.alnera.ads.utils.AdsLogger

import tv.alnera.limemetrica.LimeMetrica

class YandexMetricaCtv {
    companion object {
        fun reportAdRevenue(
            impressionData: ImpressionData,
            placement: AdRevenuePlacement,
            blockId: String,
            adUnitName: String
        ) {
            // Revenue and currency are required. A missing key throws JSONException, a non-numeric
            // revenue throws NumberFormatException and an unknown currency code throws
            // IllegalArgumentException; each is caught and logged, and nothing is reported.
            try {
                val impressionData = JSONObject(impressionData.rawData)
                // The payload copies fall back to an empty string when a field is absent, unlike
                // the required builder arguments below.
                val config = HashMap<String, String>()
                config["currency"] = impressionData.optString("currency", "")
                config["revenueUSD"] = impressionData.optString("revenueUSD", "")
                config["revenue"] = impressionData.optString("revenue", "")
                config["requestId"] = impressionData.optString("requestId", "")
                config["blockId"] = blockId
                // Example: revenue "0.05" with currency "USD" becomes an amount of 0.05 US
                // dollars. The network name comes from the nested network object and is empty when
                // that object or its name is missing.
                val adRevenue = AdRevenue
                    .newBuilder(
                        impressionData.getString("revenue").toBigDecimal(),
                        Currency.getInstance(impressionData.getString("currency"))
                    )
                    .withAdNetwork(impressionData.optJSONObject("network")?.optString("name", "") ?: "")
                    .withAdPlacementId(placement.placementId)
                    .withAdPlacementName(placement.placementName)
                    .withAdType(placement.adType)
                    .withAdUnitId( impressionData.optString("ad_unit_id", ""))
                    .withAdUnitName(adUnitName)
                    .withPrecision(impressionData.optString("precision", ""))
                    .withPayload(config)
                    .build()

                AppMetrica.reportAdRevenue(adRevenue)
                AdsLogger.d("ads_yandex_stat", "$impressionData/$blockId/$adUnitName")
            } catch (e: Exception) {
                AdsLogger.d("ads_yandex_stat", "ReportAdRevenue was failure with exception $e")
            }
        }

        /**
         * The map is copied before it is passed on. The log line wraps it under the event name, so
         * ("x", {a=1}) logs "{x={a=1}}".
         */
        fun reportEvent(eventName: String, map: Map<String, Any>) {
            LimeMetrica.reportEvent(eventName, map.toMap())
            AdsLogger.d("ads_yandex_stat", mapOf(eventName to map).toString())
        }
    }
}
