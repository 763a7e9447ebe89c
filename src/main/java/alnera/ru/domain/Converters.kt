/*
 * Turns columns Room cannot store natively into text and back. Int and Long lists become
 * comma-joined numbers, and the nested config models, their lists and their string-keyed maps
 * become Gson JSON. A null value passes through as null in both directions, except in
 * toEpgCategory. Because of @ProvidedTypeConverter, Room does not create this class itself: an
 * instance has to be registered with the database builder. The one Gson object is reused by every
 * JSON converter.
 */
package alnera.ru.domain

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import alnera.ru.domain.models.config.AdsBeatData
import alnera.ru.domain.models.config.AdsBeatGlobalData
import alnera.ru.domain.models.config.AdsBravivioPatternData
import alnera.ru.domain.models.config.AdsChannelData
import alnera.ru.domain.models.config.AdsChannelsDefaultsData
import alnera.ru.domain.models.config.AdsGlobalData
import alnera.ru.domain.models.config.RegionData
import alnera.ru.domain.models.config.RegionsData
import alnera.ru.domain.models.config.VpaidData

/**
 * Room column converters: number lists are stored as comma-separated text ("3,5,7").
 */
@ProvidedTypeConverter
class Converters {

    /**
     * listOf(12, 40) is stored as "12,40". An empty list becomes empty text, which toCategory
     * reads back as an empty list, not null.
     */
    @TypeConverter
    fun fromCategory(value: List<Int>?): String? = value?.joinToString(",")

    /**
     * NULL gives null and empty text an empty list; parts that are not numbers are skipped.
     */
    @TypeConverter
    fun toCategory(value: String?): List<Int>? =
        value?.split(",")?.mapNotNull { it.trim().toIntOrNull() }

    /**
     * Same text format as the Int lists, holding Long values.
     */
    @TypeConverter
    fun fromEpgCategory(value: List<Long>?): String? = value?.joinToString(",")

    /**
     * Unlike toCategory, a NULL column yields an empty list, so a null list written by
     * fromEpgCategory comes back empty. The text " 1,x, 2" splits into " 1", "x" and " 2" and
     * gives [1, 2].
     */
    @TypeConverter
    fun toEpgCategory(value: String?): List<Long> =
        value?.split(",")?.mapNotNull { it.trim().toLongOrNull() } ?: emptyList()

    // The config's nested parts are stored as their JSON text.
    private val gson = Gson()

    /**
     * Gson writes the list as a JSON array of objects holding each model's fields.
     */
    @TypeConverter
    fun fromRegions(value: List<RegionsData>?): String? = value?.let { gson.toJson(it) }

    /**
     * The anonymous TypeToken subclass keeps the full generic type that erasure would otherwise
     * drop, so Gson builds RegionsData elements instead of generic maps.
     */
    @TypeConverter
    fun toRegions(value: String?): List<RegionsData>? =
        value?.let { gson.fromJson<List<RegionsData>>(it, object : TypeToken<List<RegionsData>>() {}.type) }

    @TypeConverter
    fun fromAdsGlobal(value: AdsGlobalData?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun toAdsGlobal(value: String?): AdsGlobalData? =
        value?.let { gson.fromJson<AdsGlobalData>(it, object : TypeToken<AdsGlobalData>() {}.type) }

    @TypeConverter
    fun fromAdsBeats(value: List<AdsBeatData>?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun toAdsBeats(value: String?): List<AdsBeatData>? =
        value?.let { gson.fromJson<List<AdsBeatData>>(it, object : TypeToken<List<AdsBeatData>>() {}.type) }

    @TypeConverter
    fun fromAdsBeatGlobal(value: AdsBeatGlobalData?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun toAdsBeatGlobal(value: String?): AdsBeatGlobalData? =
        value?.let { gson.fromJson<AdsBeatGlobalData>(it, object : TypeToken<AdsBeatGlobalData>() {}.type) }

    @TypeConverter
    fun fromVpaid(value: VpaidData?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun toVpaid(value: String?): VpaidData? =
        value?.let { gson.fromJson<VpaidData>(it, object : TypeToken<VpaidData>() {}.type) }

    @TypeConverter
    fun fromAdsChannelsDefaults(value: AdsChannelsDefaultsData?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun toAdsChannelsDefaults(value: String?): AdsChannelsDefaultsData? =
        value?.let { gson.fromJson<AdsChannelsDefaultsData>(it, object : TypeToken<AdsChannelsDefaultsData>() {}.type) }

    /**
     * The string keys become JSON object member names, and toAdsChannels rebuilds the map with the
     * same keys.
     */
    @TypeConverter
    fun fromAdsChannels(value: Map<String, AdsChannelData>?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun toAdsChannels(value: String?): Map<String, AdsChannelData>? =
        value?.let { gson.fromJson<Map<String, AdsChannelData>>(it, object : TypeToken<Map<String, AdsChannelData>>() {}.type) }

    @TypeConverter
    fun fromAdsMidrollsPattern(value: Map<String, AdsBravivioPatternData>?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun toAdsMidrollsPattern(value: String?): Map<String, AdsBravivioPatternData>? =
        value?.let { gson.fromJson<Map<String, AdsBravivioPatternData>>(it, object : TypeToken<Map<String, AdsBravivioPatternData>>() {}.type) }

    /**
     * Two levels of string maps round-trip through one JSON object whose values are themselves
     * objects of strings.
     */
    @TypeConverter
    fun fromParamsForReplace(value: Map<String, Map<String, String>>?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun toParamsForReplace(value: String?): Map<String, Map<String, String>>? =
        value?.let { gson.fromJson<Map<String, Map<String, String>>>(it, object : TypeToken<Map<String, Map<String, String>>>() {}.type) }

    /**
     * A single region is stored as one JSON object, unlike the array written by fromRegions.
     */
    @TypeConverter
    fun fromRegion(value: RegionData?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun toRegion(value: String?): RegionData? =
        value?.let { gson.fromJson<RegionData>(it, object : TypeToken<RegionData>() {}.type) }
}
