/*
 * Reads and writes ConfigData as a JSON object with 33 keys. Each value is handed to a Moshi
 * adapter that is built once, from the Moshi passed to the constructor. fromJson streams the
 * object into nullable locals and records in two bitmasks which defaulted constructor parameters
 * were present. It then calls the ConfigData constructor directly when every defaulted key was
 * read. Otherwise it calls ConfigData's default-argument constructor through reflection, so absent
 * parameters take their declared defaults. Required keys throw when missing or null, and unknown
 * keys are skipped. toJson writes the same keys back in options order, and the only mutable state
 * is the cached reflective constructor.
 */
package alnera.ru.domain.models.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Every field adapter is requested from the given Moshi during construction, so an instance can
 * only be built when that Moshi can supply adapters for all the nested types used below.
 */
class ConfigDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigData>() {

    /**
     * selectName returns the position of a name in this list, and that position is what the when
     * branches in fromJson match on. Inserting, removing or reordering a key therefore means
     * renumbering those branches. Indices 0 to 24 equal the ConfigData constructor positions. From
     * 25 on, each key's parameter sits one position higher: date_activate_v is index 25 but
     * parameter 26, because parameter 25 is an Int that no key sets.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "current_time",
        "hashsum",
        "regions",
        "ads",
        "ads_bravivio",
        "ads_banners",
        "ads_global",
        "ads_beat",
        "ads_beat_global",
        "rate_timeout",
        "vpaid",
        "share_text",
        "ads_channels_defaults",
        "ads_channels",
        "ads_midrolls_pattern",
        "ads_replace_param",
        "get_epg_category",
        "region",
        "bravivio_channels",
        "payment",
        "packs",
        "interval_request_v",
        "cache_ttl_v",
        "chromecast_id",
        "yandex_sdk_url",
        "date_activate_v",
        "date_activate_m",
        "date_activate_n",
        "tvis_enabled_channels",
        "ads_teletarget",
        "docs",
        "lime_events_url",
        "auto_pause"
    )

    /**
     * The third argument names the property in Moshi's error messages. Unlike the other object
     * adapters here, its null result is kept as is, so current_time may be JSON null.
     */
    private val nullableCurrentTimeDataAdapter = moshi.adapter<CurrentTimeData?>(
        CurrentTimeData::class.java,
        emptySet(),
        "currentTime"
    )

    /**
     * Shared by hashsum, share_text and chromecast_id. Any null it yields is turned into
     * Util.unexpectedNull by the branch that reads it.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "hashSum"
    )

    private val listOfRegionsDataAdapter = moshi.adapter<List<RegionsData>>(
        Types.newParameterizedType(List::class.java, RegionsData::class.java),
        emptySet(),
        "regions"
    )

    /**
     * Reused for ads, ads_bravivio and ads_banners, because all three are lists of AdsData.
     */
    private val listOfAdsDataAdapter = moshi.adapter<List<AdsData>>(
        Types.newParameterizedType(List::class.java, AdsData::class.java),
        emptySet(),
        "ads"
    )

    /**
     * This and the other single-object adapters can yield null for a JSON null, and fromJson
     * converts that null into unexpectedNull for every key that uses them.
     */
    private val adsGlobalDataAdapter = moshi.adapter<AdsGlobalData>(
        AdsGlobalData::class.java,
        emptySet(),
        "adsGlobal"
    )

    private val listOfAdsBeatDataAdapter = moshi.adapter<List<AdsBeatData>>(
        Types.newParameterizedType(List::class.java, AdsBeatData::class.java),
        emptySet(),
        "adsBeats"
    )

    private val adsBeatGlobalDataAdapter = moshi.adapter<AdsBeatGlobalData>(
        AdsBeatGlobalData::class.java,
        emptySet(),
        "adsBeatGlobal"
    )

    /**
     * Built for the primitive long type. Shared by rate_timeout, interval_request_v, cache_ttl_v
     * and the three date_activate keys.
     */
    private val longAdapter = moshi.adapter<Long>(
        Long::class.javaPrimitiveType,
        emptySet(),
        "rateTimeout"
    )

    private val vpaidDataAdapter = moshi.adapter<VpaidData>(
        VpaidData::class.java,
        emptySet(),
        "vpaid"
    )

    private val adsChannelsDefaultsDataAdapter = moshi.adapter<AdsChannelsDefaultsData>(
        AdsChannelsDefaultsData::class.java,
        emptySet(),
        "adsChannelsDefaults"
    )

    /**
     * Reads a JSON object whose member names become map keys. For example, {"7": {...}} gives one
     * entry from "7" to an AdsChannelData.
     */
    private val mapOfStringAdsChannelDataAdapter = moshi.adapter<Map<String, AdsChannelData>>(
        Types.newParameterizedType(Map::class.java, String::class.java, AdsChannelData::class.java),
        emptySet(),
        "adsChannels"
    )

    private val mapOfStringAdsBravivioPatternDataAdapter = moshi.adapter<Map<String, AdsBravivioPatternData>>(
        Types.newParameterizedType(Map::class.java, String::class.java, AdsBravivioPatternData::class.java),
        emptySet(),
        "adsMidrollsPattern"
    )

    /**
     * Expects an object of objects whose innermost values are strings, such as {"a": {"b": "c"}}.
     */
    private val mapOfStringMapOfStringStringAdapter = moshi.adapter<Map<String, Map<String, String>>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)),
        emptySet(),
        "adsParamsForReplace"
    )

    /**
     * Long::class.javaObjectType is needed because list elements are boxed java.lang.Long, and a
     * primitive class cannot be a type argument.
     */
    private val listOfLongAdapter = moshi.adapter<List<Long>>(
        Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
        emptySet(),
        "getEpgCategory"
    )

    private val regionDataAdapter = moshi.adapter<RegionData>(
        RegionData::class.java,
        emptySet(),
        "region"
    )

    private val listOfStringAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "bravivioChannels"
    )

    private val paymentDataAdapter = moshi.adapter<PaymentData>(
        PaymentData::class.java,
        emptySet(),
        "payment"
    )

    private val listOfPackDataAdapter = moshi.adapter<List<PackData>>(
        Types.newParameterizedType(List::class.java, PackData::class.java),
        emptySet(),
        "packs"
    )

    /**
     * Shared by yandex_sdk_url and lime_events_url. Both keep a null result instead of throwing.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "yandexSdkUrl"
    )

    /**
     * Elements are boxed Integer for the same reason as in listOfLongAdapter. The list itself may
     * be null.
     */
    private val nullableListOfIntAdapter = moshi.adapter<List<Int>?>(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(),
        "tvisEnabledChannels"
    )

    private val listOfAdsTeletargetDataAdapter = moshi.adapter<List<AdsTeletargetData>>(
        Types.newParameterizedType(List::class.java, AdsTeletargetData::class.java),
        emptySet(),
        "adsTeletarget"
    )

    private val docsDataAdapter = moshi.adapter<DocsData>(
        DocsData::class.java,
        emptySet(),
        "docsData"
    )

    private val autoPauseAdapter = moshi.adapter<AutoPause>(
        AutoPause::class.java,
        emptySet(),
        "autoPause"
    )

    @Volatile
    private var constructorRef: Constructor<ConfigData>? = null

    /**
     * Reads exactly one JSON object. A repeated key overwrites the earlier value, but its mask bit
     * stays cleared. After the object ends, the masks choose between a direct constructor call and
     * the reflective default-argument call. Both paths raise Util.missingProperty for an absent
     * required key. A required key that was present with a null value has already raised
     * Util.unexpectedNull inside the loop.
     */
    override fun fromJson(reader: JsonReader): ConfigData {
        // Every local starts nullable so that an absent key can be told apart from a read value.
        // Required properties are checked only after the loop.
        var currentTime: CurrentTimeData? = null
        var hashSum: String? = null
        var regions: List<RegionsData>? = null
        var ads: List<AdsData>? = null
        var adsBravivio: List<AdsData>? = null
        var adsBanners: List<AdsData>? = null
        var adsGlobal: AdsGlobalData? = null
        var adsBeats: List<AdsBeatData>? = null
        var adsBeatGlobal: AdsBeatGlobalData? = null
        var rateTimeout: Long? = null
        var vpaid: VpaidData? = null
        var shareText: String? = null
        var adsChannelsDefaults: AdsChannelsDefaultsData? = null
        var adsChannels: Map<String, AdsChannelData>? = null
        var adsMidrollsPattern: Map<String, AdsBravivioPatternData>? = null
        var adsParamsForReplace: Map<String, Map<String, String>>? = null
        var getEpgCategory: List<Long>? = null
        var region: RegionData? = null
        var bravivioChannels: List<String>? = null
        var payment: PaymentData? = null
        var packs: List<PackData>? = null
        // These four Long locals start at 0L rather than null. The slow path passes them without a
        // check, and their mask bits decide whether ConfigData keeps the passed value.
        var vitrinaRequestInterval: Long? = 0L
        var vitrinaCacheTime: Long? = 0L
        var chromecastId: String? = null
        var yandexSdkUrl: String? = null
        var dateActivateV: Long? = 0L
        var dateActivateM: Long? = 0L
        var dateActivateN: Long? = 0L
        var tvisEnabledChannels: List<Int>? = null
        var adsTeletarget: List<AdsTeletargetData>? = null
        var docsData: DocsData? = null
        var rumEventsUrl: String? = null
        var autoPause: AutoPause? = null

        // Bits are cleared for every defaulted constructor parameter that was read
        var mask0 = -1
        // mask0's 32 bits cover constructor parameters 0 to 31, so mask1 starts again at bit 0 for
        // parameters 32 and 33 (lime_events_url and auto_pause).
        var mask1 = -1

        // beginObject fails when the current JSON value is not an object, so arrays or primitives
        // at this position are rejected before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    currentTime = nullableCurrentTimeDataAdapter.fromJson(reader)
                    // Bit 0 is cleared even when the value is JSON null. An explicit null
                    // therefore counts as present and reaches ConfigData as null, not as the
                    // parameter's default.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    // hashsum has no mask bit because it is required. A JSON null fails here with
                    // unexpectedNull, while an absent key fails later with missingProperty.
                    hashSum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hashSum", "hashsum", reader)
                }
                2 -> {
                    regions = listOfRegionsDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regions", "regions", reader)
                }
                3 -> {
                    ads = listOfAdsDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ads", "ads", reader)
                    // Bit 3 equals the option index because indices 0 to 24 match the constructor
                    // positions.
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    adsBravivio = listOfAdsDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adsBravivio", "ads_bravivio", reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    adsBanners = listOfAdsDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adsBanners", "ads_banners", reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    adsGlobal = adsGlobalDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adsGlobal", "ads_global", reader)
                }
                7 -> {
                    adsBeats = listOfAdsBeatDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adsBeats", "ads_beat", reader)
                }
                8 -> {
                    adsBeatGlobal = adsBeatGlobalDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adsBeatGlobal", "ads_beat_global", reader)
                }
                9 -> {
                    rateTimeout = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rateTimeout", "rate_timeout", reader)
                }
                10 -> {
                    vpaid = vpaidDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vpaid", "vpaid", reader)
                }
                11 -> {
                    shareText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shareText", "share_text", reader)
                }
                12 -> {
                    adsChannelsDefaults = adsChannelsDefaultsDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adsChannelsDefaults", "ads_channels_defaults", reader)
                }
                13 -> {
                    adsChannels = mapOfStringAdsChannelDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adsChannels", "ads_channels", reader)
                }
                14 -> {
                    adsMidrollsPattern = mapOfStringAdsBravivioPatternDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adsMidrollsPattern", "ads_midrolls_pattern", reader)
                }
                15 -> {
                    adsParamsForReplace = mapOfStringMapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adsParamsForReplace", "ads_replace_param", reader)
                    // ads_replace_param is defaulted and clears bit 15, unlike the required map
                    // keys at indices 13 and 14.
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    getEpgCategory = listOfLongAdapter.fromJson(reader) ?: throw Util.unexpectedNull("getEpgCategory", "get_epg_category", reader)
                }
                17 -> {
                    region = regionDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region", "region", reader)
                }
                18 -> {
                    bravivioChannels = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bravivioChannels", "bravivio_channels", reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    payment = paymentDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payment", "payment", reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    packs = listOfPackDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("packs", "packs", reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    vitrinaRequestInterval = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vitrinaRequestInterval", "interval_request_v", reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    vitrinaCacheTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vitrinaCacheTime", "cache_ttl_v", reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                23 -> {
                    chromecastId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chromecastId", "chromecast_id", reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }
                24 -> {
                    // Clears no bit, and the fast-path constant 50560966 keeps bit 24 set. A JSON
                    // null is stored as null.
                    yandexSdkUrl = nullableStringAdapter.fromJson(reader)
                }
                25 -> {
                    dateActivateV = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateActivateV", "date_activate_v", reader)
                    // From here on, each bit is the option index plus one. For example,
                    // date_activate_v is option 25 and clears bit 26, because constructor
                    // parameter 25 is an Int with no key.
                    mask0 = mask0 and (1 shl 26).inv()
                }
                26 -> {
                    dateActivateM = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateActivateM", "date_activate_m", reader)
                    mask0 = mask0 and (1 shl 27).inv()
                }
                27 -> {
                    dateActivateN = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateActivateN", "date_activate_n", reader)
                    mask0 = mask0 and (1 shl 28).inv()
                }
                28 -> {
                    // A JSON null is kept, yet bit 29 is still cleared. So
                    // "tvis_enabled_channels": null yields a null list rather than the declared
                    // default.
                    tvisEnabledChannels = nullableListOfIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 29).inv()
                }
                29 -> {
                    adsTeletarget = listOfAdsTeletargetDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adsTeletarget", "ads_teletarget", reader)
                    mask0 = mask0 and (1 shl 30).inv()
                }
                30 -> {
                    docsData = docsDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("docsData", "docs", reader)
                    // Bit 31 is mask0's sign bit. Clearing it makes mask0 non-negative, which is
                    // why the fast-path constant 50560966 is positive.
                    mask0 = mask0 and (1 shl 31).inv()
                }
                31 -> {
                    rumEventsUrl = nullableStringAdapter.fromJson(reader)
                    // Parameter 32 maps to mask1 bit 0, so 31 + 1 bits later the numbering
                    // restarts.
                    mask1 = mask1 and (1 shl 0).inv()
                }
                32 -> {
                    autoPause = autoPauseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("autoPause", "auto_pause", reader)
                    mask1 = mask1 and (1 shl 1).inv()
                }
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value must be skipped to leave the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so that a caller reading an enclosing array or object can
        // carry on from the right position.
        reader.endObject()

        // Every defaulted field was present, so the constructor can be called directly
        if (mask0 == 50560966 && mask1 == -4) {
            // In 50560966, bits 1, 2, 6 to 14, 16, 17, 24 and 25 are set and all others are clear.
            // mask1 == -4 means bits 0 and 1 are clear. So this branch runs only when all 17 mask0
            // keys and both mask1 keys were read. The required checks that follow still run before
            // the direct call.
            hashSum = hashSum ?: throw Util.missingProperty("hashSum", "hashsum", reader)
            regions = regions ?: throw Util.missingProperty("regions", "regions", reader)
            adsGlobal = adsGlobal ?: throw Util.missingProperty("adsGlobal", "ads_global", reader)
            adsBeats = adsBeats ?: throw Util.missingProperty("adsBeats", "ads_beat", reader)
            adsBeatGlobal = adsBeatGlobal ?: throw Util.missingProperty("adsBeatGlobal", "ads_beat_global", reader)
            rateTimeout = rateTimeout ?: throw Util.missingProperty("rateTimeout", "rate_timeout", reader)
            vpaid = vpaid ?: throw Util.missingProperty("vpaid", "vpaid", reader)
            shareText = shareText ?: throw Util.missingProperty("shareText", "share_text", reader)
            adsChannelsDefaults = adsChannelsDefaults ?: throw Util.missingProperty("adsChannelsDefaults", "ads_channels_defaults", reader)
            adsChannels = adsChannels ?: throw Util.missingProperty("adsChannels", "ads_channels", reader)
            adsMidrollsPattern = adsMidrollsPattern ?: throw Util.missingProperty("adsMidrollsPattern", "ads_midrolls_pattern", reader)
            getEpgCategory = getEpgCategory ?: throw Util.missingProperty("getEpgCategory", "get_epg_category", reader)
            region = region ?: throw Util.missingProperty("region", "region", reader)

            // The !! operators here cannot fail. Each of those locals had its bit cleared, and
            // that only happens after a read that throws on null. currentTime, yandexSdkUrl,
            // tvisEnabledChannels and rumEventsUrl pass through as nullable values.
            return ConfigData(
                currentTime = currentTime,
                hashSum = hashSum,
                regions = regions,
                ads = ads!!,
                adsBravivio = adsBravivio!!,
                adsBanners = adsBanners!!,
                adsGlobal = adsGlobal,
                adsBeats = adsBeats,
                adsBeatGlobal = adsBeatGlobal,
                rateTimeout = rateTimeout,
                vpaid = vpaid,
                shareText = shareText,
                adsChannelsDefaults = adsChannelsDefaults,
                adsChannels = adsChannels,
                adsMidrollsPattern = adsMidrollsPattern,
                adsParamsForReplace = adsParamsForReplace!!,
                getEpgCategory = getEpgCategory,
                region = region,
                bravivioChannels = bravivioChannels!!,
                payment = payment!!,
                packs = packs!!,
                vitrinaRequestInterval = vitrinaRequestInterval!!,
                vitrinaCacheTime = vitrinaCacheTime!!,
                chromecastId = chromecastId!!,
                yandexSdkUrl = yandexSdkUrl,
                dateActivateV = dateActivateV!!,
                dateActivateM = dateActivateM!!,
                dateActivateN = dateActivateN!!,
                tvisEnabledChannels = tvisEnabledChannels,
                adsTeletarget = adsTeletarget!!,
                docsData = docsData!!,
                rumEventsUrl = rumEventsUrl,
                autoPause = autoPause!!
            )
        } else {
            // Reached when at least one defaulted key was absent. The lookup targets the
            // default-argument constructor Kotlin adds to ConfigData. Its signature is the 34
            // declared parameter types in order, then one Int mask per 32 parameters (two here),
            // then the class in Util.DEFAULT_CONSTRUCTOR_MARKER. Any change to ConfigData's
            // parameters must be mirrored here, in options and in the mask bits. Otherwise
            // getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor = constructorRef ?: ConfigData::class.java.getDeclaredConstructor(
                CurrentTimeData::class.java,
                String::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                AdsGlobalData::class.java,
                List::class.java,
                AdsBeatGlobalData::class.java,
                Long::class.javaPrimitiveType,
                VpaidData::class.java,
                String::class.java,
                AdsChannelsDefaultsData::class.java,
                Map::class.java,
                Map::class.java,
                Map::class.java,
                List::class.java,
                RegionData::class.java,
                List::class.java,
                PaymentData::class.java,
                List::class.java,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                List::class.java,
                List::class.java,
                DocsData::class.java,
                String::class.java,
                AutoPause::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // Arguments follow constructor positions. Required ones are checked as in the fast
            // path, and defaulted ones go in as read or as their initial values. Each bit still
            // set in mask0 or mask1 makes ConfigData use its declared default for that position.
            // The 0 at position 25 goes with bit 25, which no branch clears. The trailing null
            // fills the marker parameter. Any exception thrown inside ConfigData's constructor
            // arrives wrapped in InvocationTargetException.
            return localConstructor.newInstance(
                currentTime,
                hashSum ?: throw Util.missingProperty("hashSum", "hashsum", reader),
                regions ?: throw Util.missingProperty("regions", "regions", reader),
                ads,
                adsBravivio,
                adsBanners,
                adsGlobal ?: throw Util.missingProperty("adsGlobal", "ads_global", reader),
                adsBeats ?: throw Util.missingProperty("adsBeats", "ads_beat", reader),
                adsBeatGlobal ?: throw Util.missingProperty("adsBeatGlobal", "ads_beat_global", reader),
                rateTimeout ?: throw Util.missingProperty("rateTimeout", "rate_timeout", reader),
                vpaid ?: throw Util.missingProperty("vpaid", "vpaid", reader),
                shareText ?: throw Util.missingProperty("shareText", "share_text", reader),
                adsChannelsDefaults ?: throw Util.missingProperty("adsChannelsDefaults", "ads_channels_defaults", reader),
                adsChannels ?: throw Util.missingProperty("adsChannels", "ads_channels", reader),
                adsMidrollsPattern ?: throw Util.missingProperty("adsMidrollsPattern", "ads_midrolls_pattern", reader),
                adsParamsForReplace,
                getEpgCategory ?: throw Util.missingProperty("getEpgCategory", "get_epg_category", reader),
                region ?: throw Util.missingProperty("region", "region", reader),
                bravivioChannels,
                payment,
                packs,
                vitrinaRequestInterval,
                vitrinaCacheTime,
                chromecastId,
                yandexSdkUrl,
                0,
                dateActivateV,
                dateActivateM,
                dateActivateN,
                tvisEnabledChannels,
                adsTeletarget,
                docsData,
                rumEventsUrl,
                autoPause,
                mask0,
                mask1,
                null
            )
        }
    }

    /**
     * Writes every property under the key fromJson reads for it, in options order. current_time,
     * yandex_sdk_url, tvis_enabled_channels and lime_events_url go through nullable adapters.
     * Whether a null one still produces its key depends on the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: ConfigData?
    ) {
        // Only the ConfigData itself is checked for null here. Non-null properties are handed to
        // their adapters as they are.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("current_time")
        nullableCurrentTimeDataAdapter.toJson(writer, value_.currentTime)
        writer.name("hashsum")
        stringAdapter.toJson(writer, value_.hashSum)
        writer.name("regions")
        listOfRegionsDataAdapter.toJson(writer, value_.regions)
        writer.name("ads")
        // The same listOfAdsDataAdapter writes all three AdsData lists, mirroring how fromJson
        // reads them.
        listOfAdsDataAdapter.toJson(writer, value_.ads)
        writer.name("ads_bravivio")
        listOfAdsDataAdapter.toJson(writer, value_.adsBravivio)
        writer.name("ads_banners")
        listOfAdsDataAdapter.toJson(writer, value_.adsBanners)
        writer.name("ads_global")
        adsGlobalDataAdapter.toJson(writer, value_.adsGlobal)
        writer.name("ads_beat")
        listOfAdsBeatDataAdapter.toJson(writer, value_.adsBeats)
        writer.name("ads_beat_global")
        adsBeatGlobalDataAdapter.toJson(writer, value_.adsBeatGlobal)
        writer.name("rate_timeout")
        longAdapter.toJson(writer, value_.rateTimeout)
        writer.name("vpaid")
        vpaidDataAdapter.toJson(writer, value_.vpaid)
        writer.name("share_text")
        stringAdapter.toJson(writer, value_.shareText)
        writer.name("ads_channels_defaults")
        adsChannelsDefaultsDataAdapter.toJson(writer, value_.adsChannelsDefaults)
        writer.name("ads_channels")
        mapOfStringAdsChannelDataAdapter.toJson(writer, value_.adsChannels)
        writer.name("ads_midrolls_pattern")
        mapOfStringAdsBravivioPatternDataAdapter.toJson(writer, value_.adsMidrollsPattern)
        writer.name("ads_replace_param")
        // adsParamsForReplace is written under ads_replace_param, the same key index 15 reads, so
        // output read back by fromJson fills the same property.
        mapOfStringMapOfStringStringAdapter.toJson(writer, value_.adsParamsForReplace)
        writer.name("get_epg_category")
        listOfLongAdapter.toJson(writer, value_.getEpgCategory)
        writer.name("region")
        regionDataAdapter.toJson(writer, value_.region)
        writer.name("bravivio_channels")
        listOfStringAdapter.toJson(writer, value_.bravivioChannels)
        writer.name("payment")
        paymentDataAdapter.toJson(writer, value_.payment)
        writer.name("packs")
        listOfPackDataAdapter.toJson(writer, value_.packs)
        writer.name("interval_request_v")
        // The four Long values after packs are written with the shared primitive long adapter,
        // matching the reads that clear bits 21, 22, 26, 27 and 28.
        longAdapter.toJson(writer, value_.vitrinaRequestInterval)
        writer.name("cache_ttl_v")
        longAdapter.toJson(writer, value_.vitrinaCacheTime)
        writer.name("chromecast_id")
        stringAdapter.toJson(writer, value_.chromecastId)
        writer.name("yandex_sdk_url")
        nullableStringAdapter.toJson(writer, value_.yandexSdkUrl)
        writer.name("date_activate_v")
        longAdapter.toJson(writer, value_.dateActivateV)
        writer.name("date_activate_m")
        longAdapter.toJson(writer, value_.dateActivateM)
        writer.name("date_activate_n")
        longAdapter.toJson(writer, value_.dateActivateN)
        writer.name("tvis_enabled_channels")
        nullableListOfIntAdapter.toJson(writer, value_.tvisEnabledChannels)
        writer.name("ads_teletarget")
        listOfAdsTeletargetDataAdapter.toJson(writer, value_.adsTeletarget)
        writer.name("docs")
        docsDataAdapter.toJson(writer, value_.docsData)
        writer.name("lime_events_url")
        // rumEventsUrl goes under lime_events_url, the key fromJson maps to it, so a write
        // followed by a read keeps the value.
        nullableStringAdapter.toJson(writer, value_.rumEventsUrl)
        writer.name("auto_pause")
        autoPauseAdapter.toJson(writer, value_.autoPause)
        writer.endObject()
    }

    /**
     * Returns the fixed label GeneratedJsonAdapter(ConfigData). The 32 passed to buildString only
     * presizes the builder.
     */
    override fun toString(): String {
        return buildString(32) {
            append("GeneratedJsonAdapter")
            append('(')
            append("ConfigData")
            append(')')
        }
    }
}
