/*
 * Sets up an ads SDK session from Android bundles and tracks when its remote configuration is
 * complete. Either constructor fills the device parameters and network timeouts and makes sure a
 * session SSID exists. It then calls initTrackers, which builds the requester and settings objects
 * and registers this instance as their listener. requestConfig clears the three readiness flags
 * and fetches the config. Callbacks such as onAdsConfigured set a flag and call checkConfigReady,
 * which notifies the ready handler once and sends INIT_END. Companion state such as platform, ids
 * and event sender is shared by all instances, and sendEvent stamps it onto every tracker event.
 */
package ads.configurator

import listeners.EventErrorListener
import listeners.ErrorListener
import listeners.EventListener
import listeners.StatusListener

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle

import dat.sdk.ConfigReadyHandler
import dat.sdk.library.configurator.data.AdsMap
import dat.sdk.library.configurator.data.Configuration
import dat.sdk.library.configurator.data.DataAds
import dat.sdk.library.configurator.data.EventWithStaticParams
import dat.sdk.library.configurator.data.ExtendedEventParams
import dat.sdk.library.configurator.data.StubMap
import dat.sdk.library.configurator.enums.PlatformType
import dat.sdk.library.configurator.enums.TrackerEnum
import dat.sdk.library.libsettings.globalparams.GlobalParamsSdk
import dat.sdk.library.libsettings.net.NetworkTimeouts

import events.EventSender

import callbacks.ConfPreparedListener
import callbacks.ConfigListener
import callbacks.DatEventInterface

import factory.ConfigFactory

import settings.AdsSettings
import settings.ConfigRequester
import settings.EventSettings
import settings.StubConfigHolder
import settings.StubSettings
import settings.TrackerSettings

import okhttp3.OkHttpClient

import java.net.URLDecoder
import java.util.Collections
import java.util.HashMap
import java.util.Random
import java.util.Timer
import java.util.concurrent.TimeUnit

class AdsConfigurator: ConfigListener, EventListener, EventErrorListener, StatusListener, ErrorListener {
    @JvmField
    val globalParams: GlobalParamsSdk
    @JvmField
    val networkTimeouts: NetworkTimeouts

    /**
     * Assigned in initTrackers, so these are readable only after a constructor has run.
     */
    lateinit var configRequester: ConfigRequester
    lateinit var adsSettings: AdsSettings
    lateinit var eventSettings: EventSettings
    lateinit var trackerSettings: TrackerSettings
    lateinit var stubSettings: StubSettings
    /**
     * Not assigned in this class; it must be set before onAdsConfigured runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var configuration: Configuration
    /**
     * Replaced on each onAdsConfigured call.
     */
    lateinit var dataAds: DataAds
    lateinit var stubMap: StubMap
    /**
     * Stays empty until a config carries a non-empty adsAsStub, and keeps its last value when a
     * later config carries none.
     */
    @JvmField
    var adsStub: String = ""
    /**
     * Set in onAdsConfigured and cleared by requestConfig; together with isStubReady and
     * isMainReady it gates checkConfigReady.
     */
    @JvmField
    var isAdsReady: Boolean = false
    @JvmField
    var isStubReady: Boolean = false
    @JvmField
    var isMainReady: Boolean = false
    @JvmField
    var timer: Timer? = null
    /**
     * Cleared on the first complete round and not reset by requestConfig, so the ready callback
     * fires once per instance.
     */
    @JvmField
    var isFirstReady = true
    /**
     * Must also implement ConfigReadyHandler, because checkConfigReady and onConfigurationError
     * cast it to that type.
     */
    @JvmField
    var configListener: ConfPreparedListener? = null
    @JvmField
    var trackerListener: DatEventInterface? = null

    /**
     * Runs at the start of either constructor, before its body builds any field.
     */
    init {
        isInitialized = true
    }

    /**
     * Reads each parameter from its own key; Bundle.getString gives null and getInt gives 0 for a
     * missing key.
     */
    constructor(bundle: Bundle) {
        val gaid = bundle.getString("GAID_FIELD")
        val huaweiOaid = bundle.getString("HUAWEI_OAID_FIELD")
        val lmt = bundle.getString("LMT_FIELD")
        val ifaType = bundle.getString("IFA_TYPE_FIELD")
        val deviceType = bundle.getString("DEVICE_TYPE_FIELD")
        val bundleId = bundle.getString("BUNDLE_ID_FIELD")
        val packageId = bundle.getString("UID_FIELD")
        val debugEnvironment = bundle.getBoolean("DEBUG_ENVIRONMENT_FIELD")
        globalParams = GlobalParamsSdk(
            gaid,
            huaweiOaid,
            lmt,
            ifaType,
            deviceType,
            bundleId,
            packageId,
            debugEnvironment
        )
        // A unit name that TimeUnit.valueOf does not recognise, such as "millis", falls back to
        // MILLISECONDS.
        val connectTimeUnit: TimeUnit =
            try {
                TimeUnit.valueOf(bundle.getString("TIME_UNIT_CONNECT_FIELD")!!)
            } catch (e: IllegalArgumentException) {
                TimeUnit.MILLISECONDS
            }
        val writeTimeUnit: TimeUnit =
            try {
                TimeUnit.valueOf(bundle.getString("TIME_UNIT_WRITE_FIELD")!!)
            } catch (e: IllegalArgumentException) {
                TimeUnit.MILLISECONDS
            }
        val readTimeUnit: TimeUnit =
            try {
                TimeUnit.valueOf(bundle.getString("TIME_UNIT_READ_FIELD")!!)
            } catch (e: IllegalArgumentException) {
                TimeUnit.MILLISECONDS
            }
        val connectTimeout = bundle.getInt("CONNECT_TIMEOUT_FIELD")
        val writeTimeout = bundle.getInt("WRITE_TIMEOUT_FIELD")
        val readTimeout = bundle.getInt("READ_TIMEOUT_FIELD")
        networkTimeouts = NetworkTimeouts(
            connectTimeUnit, writeTimeUnit, readTimeUnit,
            connectTimeout, writeTimeout, readTimeout
        )
        // ssid lives in the companion, so a bundle value overrides one left by an earlier
        // instance; generateSsid fills it only while it is still null.
        ssid = bundle.getString("SSID_FIELD")
        generateSsid()
        datId = bundle.getString("DAT_ID_FIELD")
        // Must follow the networkTimeouts assignment, since initTrackers builds its factory from
        // it.
        initTrackers()
    }

    /**
     * Leaves ssid as it is, so an SSID from an earlier instance is reused and a new one is
     * generated only when none exists; it also copies the bundle id into the shared companion
     * field.
     */
    constructor(globalsBundle: Bundle, bundle: Bundle) {
        globalParams = GlobalParamsSdk(globalsBundle)
        networkTimeouts = NetworkTimeouts(bundle)
        bundleId = globalParams.bundleId
        generateSsid()
        initTrackers()
    }

    /**
     * Acts only when all three flags are true. The handler gets onConfigReady once per instance,
     * but INIT_END is sent on every call that finds all flags set.
     */
    fun checkConfigReady() {
        if (isAdsReady && isStubReady && isMainReady) {
            if (configListener != null && isFirstReady) {
                isFirstReady = false
                (configListener!! as ConfigReadyHandler).onConfigReady()
            }
            sendEvent(TrackerEnum.INIT_END, null)
        }
    }

    /**
     * Example: adsAsStub "s?b={{BUNDLEID}}&id={{STREAMID}}" with bundle id "com.a" and streamId
     * "7" gives "s?b=com.a&id=7".
     */
    override fun onAdsConfigured(adsMap: AdsMap) {
        if (!configuration.adsAsStub.isEmpty())
            adsStub = configuration.adsAsStub.replace(Regex("\\{\\{BUNDLEID\\}\\}"), globalParams.bundleId)
                .replace(Regex("\\{\\{STREAMID\\}\\}"), streamId)
        // isTv is read at this moment, so the value from detectPlatform counts only if it ran
        // earlier; otherwise the default true is used.
        dataAds = DataAds(adsMap, globalParams, isTv)
        isAdsReady = true
        checkConfigReady()
    }

    override fun onEventError(p0: TrackerEnum?) {
    }

    override fun onEventErrorWithException(p0: TrackerEnum?, p1: Exception?) {
    }

    /**
     * Does nothing when no tracker listener is set.
     */
    override fun onEventCreated(te: TrackerEnum, ssid: String) {
        trackerListener?.let { it.onEvent(te, ssid) }
    }

    /**
     * The readiness flags are left untouched, so a later successful round can still complete.
     */
    override fun onConfigurationError(error: String) {
        configListener?.let { (it as ConfigReadyHandler).onConfigError(error) }
        sendEvent(TrackerEnum.APIERROR, null)
    }

    override fun onEventSent(p0: TrackerEnum?) {
    }

    companion object {
        @JvmField
        var debugMode = false
        @JvmField
        var connectTimeoutMs = 0
        @JvmField
        var writeTimeoutMs = 0
        @JvmField
        var readTimeoutMs = 0
        @JvmField
        var adsList: List<*>? = null
        @JvmField
        var trackerList: List<*>? = null
        @JvmField
        var isEnabled = false
        @JvmField
        var isActive = false
        @JvmField
        var isInitialized = false

        /**
         * Until this runs, isTv keeps its default true and platformType stays null, and sendEvent
         * stamps those values onto events.
         */
        @JvmStatic
        fun detectPlatform(context: Context) {
            isTv = context
                .packageManager
                .hasSystemFeature(PackageManager.FEATURE_LEANBACK)
            platformType = if (isTv) PlatformType.ANDROID_TV else PlatformType.ANDROID
        }

        @JvmField
        var isTv = true
        @JvmField
        var userAgent: String? = null
        @JvmField
        var platformType: PlatformType? = null
        @JvmField
        var ssid: String? = null
        @JvmField
        var datId: String? = ""

        @JvmField
        var eventListener: EventSender? = null
        @JvmField
        var streamId: String = ""
        @JvmField
        var bundleId: String = ""
        lateinit var stubConfigHolder: StubConfigHolder

        // How long before its time a mid-roll is tried, and before its end it is stopped (ms).
        const val CONNECT_TIMEOUT = 2000L

        /**
         * Built with a default OkHttpClient on first access, then shared by all callers.
         */
        @JvmStatic
        val durationRequester: DurationRequester by lazy { DurationRequester(OkHttpClient()) }

        /**
         * Drops the event when no eventListener is set. The timestamp is whole seconds as a
         * string, so 12345678 ms becomes "12345", and a null datId is sent as an empty string.
         */
        @JvmStatic
        fun sendEvent(te: TrackerEnum, extendedEventParams: ExtendedEventParams?) {
            eventListener?.let {
                it.send(
                    EventWithStaticParams(
                        te, (System.currentTimeMillis() / 1000).toString(), datId ?: "",
                        isTv, platformType, false, false, false
                    ), extendedEventParams
                )
            }
        }

        /**
         * Keys are kept in the same escaped regex form as the placeholders in onAdsConfigured, and
         * the map is wrapped read-only before it is handed to the event params.
         */
        @JvmStatic
        fun sendEventWithUids(te: TrackerEnum, upid: String, adblockuid: String) {
            val eventParams = ExtendedEventParams()
            val entries = arrayOf("\\{\\{UPID\\}\\}" to upid, "\\{\\{ADBLOCKUID\\}\\}" to adblockuid)
            val placeholders = HashMap<String, String>(2)
            for ((key, value) in entries) {
                if (placeholders.put(key, value) != null) {
                    throw IllegalArgumentException("duplicate key: $key")
                }
            }
            eventParams.setParamsForPlaceholder(Collections.unmodifiableMap(placeholders))
            sendEvent(te, eventParams)
        }

        /**
         * Single-placeholder form of sendEventWithUids that fills only ADBLOCKUID.
         */
        @JvmStatic
        fun sendEventWithUid(te: TrackerEnum, adblockuid: String) {
            val eventParams = ExtendedEventParams()
            val entries = arrayOf("\\{\\{ADBLOCKUID\\}\\}" to adblockuid)
            val placeholders = HashMap<String, String>(1)
            for ((key, value) in entries) {
                if (placeholders.put(key, value) != null) {
                    throw IllegalArgumentException("duplicate key: $key")
                }
            }
            eventParams.setParamsForPlaceholder(Collections.unmodifiableMap(placeholders))
            sendEvent(te, eventParams)
        }

        // Keeps an SSID provided from the bundle, otherwise generates one
        @JvmStatic
        fun generateSsid() {
            // Builds 8-4-4-4-12 groups of random decimal digits joined by hyphens, 36 characters
            // in all, such as "12345678-1234-1234-1234-123456789012"; any exception yields a fixed
            // value of the same shape.
            if (ssid == null) {
                ssid = try {
                    var uid = ""
                    val ssid_block1 = Random()
                    var format = StringBuilder()
                    for (i in 0..7) {
                        format.append(ssid_block1.nextInt(10))
                    }
                    uid += format.toString() + "-"
                    // The three middle groups of four digits, each followed by a hyphen.
                    for (j in 0..2) {
                        val ssid_block = Random()
                        format = StringBuilder()
                        for (i in 0..3) {
                            format.append(ssid_block.nextInt(10))
                        }
                        uid += format.toString() + "-"
                    }
                    val ssid_block2 = Random()
                    format = StringBuilder()
                    for (i in 0..11) {
                        format.append(ssid_block2.nextInt(10))
                    }
                    uid += format.toString()
                    uid

                } catch (e: Exception) {
                    "00000000-0000-0000-0000-000000000000"
                }
            }
        }
    }
    /**
     * Asks the factory for each component by an integer selector and casts it to the expected
     * type, so a selector that returns another type throws ClassCastException here.
     * stubConfigHolder is a companion field, so each new instance replaces the holder of earlier
     * ones.
     */
    fun initTrackers() {
        val configFactory = ConfigFactory(networkTimeouts)
        configRequester = configFactory.create(1) as ConfigRequester
        (configRequester as ConfigRequester).listener = this
        adsSettings = configFactory.create(2) as AdsSettings
        (adsSettings as AdsSettings).listener = this
        eventSettings = configFactory.create(3) as EventSettings
        eventSettings.listener = this
        trackerSettings = configFactory.create(4) as TrackerSettings
        trackerSettings.listener = this
        stubSettings = configFactory.create(5) as StubSettings
        stubSettings.listener = this
        stubConfigHolder = configFactory.create(6) as StubConfigHolder
    }

    // The config's stream to play, which it holds URL-encoded.
    fun decodeVideoUrl(): String = URLDecoder.decode(configuration.videoUrl, "UTF-8")

    fun requestConfig() {
        isAdsReady = false
        isStubReady = false
        isMainReady = false
        (configRequester as ConfigRequester).request(
            Uri.Builder()
                .scheme("https")
                .encodedAuthority(System.getProperty("ctv.dat.domain") ?: "sdk-test.service.example")
                .appendEncodedPath("api/v1")
                .appendEncodedPath("config")
                .appendQueryParameter("bundle_id", globalParams.bundleId)
                .appendQueryParameter("stream_id", streamId)
                .run {
                    if (globalParams.debugEnvironment == true) {
                        this.encodedAuthority(System.getProperty("ctv.dat.domain") ?: "sdk-test.service.example")
                    }
                    this.build().toString()
                }
        )

    }
}
