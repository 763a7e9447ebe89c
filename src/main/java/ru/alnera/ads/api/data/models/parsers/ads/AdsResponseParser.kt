/*
 * Turns one ads-settings JSON answer into the Room rows of the ads tables, reading the same body
 * again on every call. Pre-roll blocks from "ads" and mid-roll blocks from "ads_bravivio" become
 * AdsEntity rows tagged with a slot name. Their "channels" arrays become separate target rows
 * keyed by the block id. Keyed objects such as "ads_channels" and "ads_midrolls_pattern" are
 * walked entry by entry, with each JSON key kept as the row key. Missing arrays and objects give
 * empty lists or null, and array items that are not objects are dropped.
 */
package ru.alnera.ads.api.data.models.parsers.ads

import org.json.JSONArray
import org.json.JSONObject
import ru.alnera.ads.api.data.models.entities.AdsBannersEntity
import ru.alnera.ads.api.data.models.entities.AdsBodyPrimitivesEntity
import ru.alnera.ads.api.data.models.entities.AdsBravivioChannelsEntity
import ru.alnera.ads.api.data.models.entities.AdsChannelsDefaultsEntity
import ru.alnera.ads.api.data.models.entities.AdsChannelsEntity
import ru.alnera.ads.api.data.models.entities.AdsGlobalEntity
import ru.alnera.ads.api.data.models.entities.AdsMidrollsPatternEntity
import ru.alnera.ads.api.data.models.entities.ads.AdsEntity
import ru.alnera.ads.api.data.models.entities.ads.AdsTargetEntity

/**
 * Reads the answer of the ads settings request into the rows of the ads tables. Every object
 * carries its table's columns under the column names; a missing key gives the column's default.
 */
internal class AdsResponseParser(private val body: JSONObject) {

    /**
     * These slot names go into ads_entity.slot_type and tell pre-roll blocks from mid-roll ones
     * once both sit in one table.
     */
    companion object {
        const val SLOT_DEFAULT = "default"
        const val SLOT_BRAVIVIO = "bravivio"
    }

    /**
     * The interstitial timeout in seconds, or null when the answer has none.
     */
    val interstitialTimeout: Int?
        get() = if (body.has("interstitial_timeout")) body.optInt("interstitial_timeout") else null

    /**
     * The blocks of "ads" (pre-rolls) and of "ads_bravivio" (mid-rolls).
     */
    fun ads(): List<AdsEntity> =
        adsOf("ads").map { it.toAdsEntity(SLOT_DEFAULT) } + adsOf("ads_bravivio").map { it.toAdsEntity(SLOT_BRAVIVIO) }

    /**
     * The "channels" list of each block: a block with channels plays only on them.
     */
    fun targets(): List<AdsTargetEntity> =
        (adsOf("ads") + adsOf("ads_bravivio")).flatMap { ad ->
            ad.optJSONArray("channels").toIntList().map { AdsTargetEntity(ad.optLong("id"), it) }
        }

    /**
     * width_percent defaults to 0.5 and max_width_percent to 1.0; other missing numbers read as 0
     * and missing booleans as false through the opt getters.
     */
    fun banners(): List<AdsBannersEntity> = objects(body.optJSONArray("ads_banners")).map {
        AdsBannersEntity(
            id = it.optLong("id"),
            url = it.optStringOrNull("url"),
            isOnl = it.optInt("is_onl"),
            isArh = it.optInt("is_arh"),
            typeSdk = it.optStringOrNull("type_sdk"),
            typeIdentity = it.optStringOrNull("type_identity"),
            typeBlock = it.optInt("type_block"),
            typeDevice = it.optInt("type_device"),
            orientation = it.optInt("orientation"),
            widthPercent = it.optDouble("width_percent", 0.5),
            maxWidthPercent = it.optDouble("max_width_percent", 1.0),
            code = it.optStringOrNull("code"),
            enableCache = it.optBoolean("enable_cache"),
            window = it.optInt("window"),
            sort = it.optInt("sort")
        )
    }

    /**
     * Null when "ads_global" is missing or is not an object, so no global row comes from such an
     * answer.
     */
    fun global(): AdsGlobalEntity? = body.optJSONObject("ads_global")?.let {
        AdsGlobalEntity(
            epgTimer = it.optInt("epg_timer"),
            prerollCounterTimer = it.optInt("preroll_counter_timer")
        )
    }

    /**
     * Always built, even from an answer without these keys: the strings are then null and both
     * intervals 0. The id keeps its default of 0, so every answer yields the single row with id 0.
     */
    fun bodyPrimitives(): AdsBodyPrimitivesEntity = AdsBodyPrimitivesEntity(
        yandexSdkUrl = body.optStringOrNull("yandex_sdk_url"),
        intervalRequestV = body.optInt("interval_request_v"),
        cacheTtlV = body.optInt("cache_ttl_v"),
        applovinSdkKey = body.optStringOrNull("applovin_sdk_key")
    )

    /**
     * allow_not_target_ads and post_roll_enabled default to true and video_ad_timeout_mill to
     * 30000. The request_vitrina keys use optString, so a missing one reads as an empty string
     * rather than null. The key pause_roll_enabled fills zenreFenEnabled.
     */
    fun channelsDefaults(): AdsChannelsDefaultsEntity? = body.optJSONObject("ads_channels_defaults")?.let {
        AdsChannelsDefaultsEntity(
            allowFirstStart = it.optBoolean("allow_first_start"),
            adsCount = it.optInt("ads_count"),
            allowNotTargetAds = it.optBoolean("allow_not_target_ads", true),
            typeFinish = it.optLong("type_finish"),
            typeStart = it.optLong("type_start"),
            beatBeforeStart = it.optBoolean("beat_before_start"),
            confirmGoToSite = it.optBoolean("confirm_go_to_site"),
            returnToChannelIfNoads = it.optBoolean("return_to_channel_if_noads"),
            showButtonAndText = it.optBoolean("show_button_and_text"),
            showInterstitialTarget = it.optBoolean("show_interstitial_target"),
            adsLgType = it.optInt("ads_lg_type"),
            adsAmountPre = it.optInt("ads_amount_pre"),
            adsSequencePre = it.optJSONArray("ads_sequence_pre").toIntList(),
            requestVitrinaPre = it.optString("request_vitrina_pre"),
            requestVitrinaMid = it.optString("request_vitrina_mid"),
            adsWaitType = it.optInt("ads_wait_type"),
            exitFsEnabled = it.optBoolean("exit_fs_enabled"),
            zenreFenEnabled = it.optBoolean("pause_roll_enabled"),
            postRollEnabled = it.optBoolean("post_roll_enabled", true),
            midToEndScte = it.optBoolean("mid_to_end_scte"),
            adsSdkList = it.optJSONArray("ads_sdk_list").toIntList(),
            isSendToMonitoring = it.optBoolean("is_send_to_monitoring"),
            videoAdTimeoutMill = it.optInt("video_ad_timeout_mill", 30000)
        )
    }

    /**
     * "ads_channels" maps the channel id to its pattern.
     */
    fun channels(): List<AdsChannelsEntity> = entries(body.optJSONObject("ads_channels")).map { (key, it) ->
        AdsChannelsEntity(
            key = key,
            allowFirstStart = it.optBoolean("allow_first_start"),
            adsCount = it.optInt("ads_count"),
            allowNotTargetAds = it.optBoolean("allow_not_target_ads", true),
            showButtonAndText = it.optBoolean("show_button_and_text"),
            showInterstitialTarget = it.optBoolean("show_interstitial_target"),
            adsLgType = it.optInt("ads_lg_type"),
            adsAmountPre = it.optInt("ads_amount_pre"),
            adsSequencePre = it.optJSONArray("ads_sequence_pre").toIntList(),
            adsWaitType = it.optInt("ads_wait_type"),
            exitFsEnabled = it.optBoolean("exit_fs_enabled"),
            zenreFenEnabled = it.optBoolean("pause_roll_enabled"),
            postRollEnabled = it.optBoolean("post_roll_enabled", true),
            adsSdkList = it.optJSONArray("ads_sdk_list").toIntList(),
            isSendToMonitoring = it.optBoolean("is_send_to_monitoring"),
            videoAdTimeoutMill = it.optInt("video_ad_timeout_mill", 30000)
        )
    }

    /**
     * "ads_midrolls_pattern" maps the channel id (or "default") to its mid-roll pattern.
     */
    fun midrollsPatterns(): List<AdsMidrollsPatternEntity> =
        entries(body.optJSONObject("ads_midrolls_pattern")).map { (key, it) ->
            AdsMidrollsPatternEntity(
                key = key,
                typeFinish = it.optLong("type_finish"),
                typeStart = it.optLong("type_start"),
                beatBeforeStart = it.optBoolean("beat_before_start"),
                confirmGoToSite = it.optBoolean("confirm_go_to_site"),
                returnToChannelIfNoads = it.optBoolean("return_to_channel_if_noads"),
                adsLgType = it.optInt("ads_lg_type"),
                midToEndScte = it.optBoolean("mid_to_end_scte"),
                delay = it.optStringOrNull("delay"),
                adsAfterVitrina = it.optBoolean("ads_after_vitrina")
            )
        }

    /**
     * Each number in "bravivio_channels" becomes one row, and a repeated number gives a repeated
     * row.
     */
    fun bravivioChannels(): List<AdsBravivioChannelsEntity> =
        body.optJSONArray("bravivio_channels").toIntList().map { AdsBravivioChannelsEntity(it) }

    /**
     * Both ads() and targets() call this for each list, so each call parses the arrays again from
     * the body.
     */
    private fun adsOf(key: String): List<JSONObject> = objects(body.optJSONArray(key))

    /**
     * A block without an id gets 0. volume_level defaults to 100, which the mapper later turns
     * into 1.0.
     */
    private fun JSONObject.toAdsEntity(slotType: String) = AdsEntity(
        id = optLong("id"),
        url = optStringOrNull("url"),
        federal = optInt("federal"),
        regional = optInt("regional"),
        isOnl = optInt("is_onl"),
        isArh = optInt("is_arh"),
        typeSdk = optStringOrNull("type_sdk"),
        typeIdentity = optStringOrNull("type_identity"),
        typeBlock = optInt("type_block"),
        typeDevice = optInt("type_device"),
        orientation = optInt("orientation"),
        code = optStringOrNull("code"),
        enableCache = optBoolean("enable_cache"),
        window = optInt("window"),
        sort = optInt("sort"),
        isLimeType = optInt("is_lime_type"),
        packId = optStringOrNull("pack_id"),
        buttonText = optStringOrNull("button_text"),
        isSendToMonitoring = optBoolean("is_send_to_monitoring"),
        volumeLevel = optInt("volume_level", 100),
        slotType = slotType
    )

    /**
     * Items that are not objects, JSON null among them, are skipped rather than failing; for
     * example, [{...}, 5, {...}] gives two objects.
     */
    private fun objects(array: JSONArray?): List<JSONObject> =
        if (array == null) emptyList() else (0 until array.length()).mapNotNull { array.optJSONObject(it) }

    /**
     * Only keys whose value is an object are kept, each paired with that object; a missing or null
     * object gives an empty list.
     */
    private fun entries(obj: JSONObject?): List<Pair<String, JSONObject>> =
        obj?.keys()?.asSequence()?.mapNotNull { key -> obj.optJSONObject(key)?.let { key to it } }?.toList()
            ?: emptyList()

    /**
     * A null array gives an empty list. Items that cannot be read as numbers become 0, so ["a",
     * "3"] gives [0, 3].
     */
    private fun JSONArray?.toIntList(): List<Int> =
        if (this == null) emptyList() else (0 until length()).map { optInt(it) }

    /**
     * isNull is true both for a missing key and for JSON null, so either gives null; any other
     * value comes back as its text, with a number 5 read as "5".
     */
    private fun JSONObject.optStringOrNull(key: String): String? =
        if (isNull(key)) null else optString(key)
}
