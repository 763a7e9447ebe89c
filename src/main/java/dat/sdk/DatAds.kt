/*
 * Connects a host video player to the ad SDK. The configuration is built from a restored Bundle or
 * from Builder params. getDatSdkAdsContainer must run first, because it creates the AdsManager2
 * and sets the user agent. setDatAdsListener must follow, because the ready callback dereferences
 * both. getDatConfig then resets the session and requests config. When the configurator reports
 * readiness, ads are re-enabled and the decoded video URL goes to the listener. Block-finish
 * callbacks store timestamps that the frequency checks compare against configured seconds. Tracker
 * events come back through DatEventCallback into eventCallback. getStateBundle writes the
 * content-start time that the Bundle constructor reads back.
 */
package dat.sdk

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.RelativeLayout
import androidx.annotation.Keep
import callbacks.ConfPreparedListener
import callbacks.DatEventInterface
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.source.hls.HlsManifest
import com.my.tracker.MyTracker
import com.my.tracker.MyTrackerParams
import ads.configurator.AdsConfigurator
import dat.sdk.interfaces.DatAdsListener
import dat.sdk.library.configurator.enums.AdType
import dat.sdk.library.configurator.enums.TrackerEnum
import dat.sdk.libsettings.globalparams.StaticDatParams
import dat.sdk.libsettings.net.NetStaticTimeouts
import fingerprint.FingerIdGenerator
import listeners.AdsBlockPlayingListener
import listeners.BlockFinishingListener
import listeners.PlayerManifestListener
import logging.LogPublicHolder
import logging.LogPublicListener
import app.ads.AdsManager2
import app.ads.MainPlayerListener
import markers.MidrollCue
import bravivio.BravivioHandlerHolder
import mode.DatSdkMode
import preroll.PrerollVastManager
import stub.StubPlayer2
import vast.VastManager

/**
 * Keeps the class and its members from being removed or renamed by code shrinking.
 */
@Keep
class DatAds {
    /**
     * Assigned by both constructors, so it is set before any public method runs; holds the remote
     * configuration, the ad lists and the stub map.
     */
    private lateinit var datConfiguration : AdsConfigurator
    /**
     * forcedBravivioStart only forces a midroll when this equals EXTERNAL_CONTROL.
     */
    private var datSdkMode: DatSdkMode = DatSdkMode.DEFAULT
    /**
     * Epoch millis when content last resumed after an ad video; exported by getStateBundle under
     * TIME_CONTENT_START_TAG.
     */
    private var timeContentStart: Long = 0
    /**
     * Epoch millis of the last finished preroll block; at 0 the interval since epoch is huge, so
     * the first preroll passes the frequency check.
     */
    private var timeLastPrerollBlockFinish: Long = 0
    /**
     * Same as the preroll timestamp, but for pause-roll blocks; read by
     * isZenrefenAllowByFrequencyLimit.
     */
    private var timeLastZenrefenBlockFinish: Long = 0
    /**
     * Null on the Bundle path and set only by the Builder; initConfiguration dereferences both
     * params with !!.
     */
    private var staticDatParams: StaticDatParams?
    private var netStaticTimeouts: NetStaticTimeouts?
    private var eventDelayHandler: Handler? = null
    /**
     * Client listener; the config, block-playing and log callbacks dereference it with !!, so it
     * must be set before config arrives.
     */
    private var datAdsListener: DatAdsListener? = null
    /**
     * Null until getDatSdkAdsContainer; most public methods dereference it with !! and throw
     * before then.
     */
    private var mainAdsManager : AdsManager2? = null
    /**
     * Set by getDatConfig; the ad-start delay for prerolls and pause rolls is measured from it.
     */
    private var sessionStartTime : Long = 0

    /**
     * Fires after requestConfig completes. Ads were disabled in getDatConfig and are enabled again
     * only here.
     */
    private val iConfPreparedListener : ConfPreparedListener = object : ConfPreparedListener {
        override fun onConfPrepared() {
            AdsConfigurator.detectPlatform(mainAdsManager!!.context)
            AdsConfigurator.generateSsid()
            // The config is in: the rolls may load again (getDatConfig stopped them).
            mainAdsManager!!.adsEnabled = true
            // The URL decoded from the config is what the client is told to play.
            val mHlsUrl = datConfiguration.decodeVideoUrl()
            datAdsListener!!.onConfigPrepared(mHlsUrl)
        }

    }

    /**
     * Installed as the manager's eventListener in getDatConfig and also called from
     * iAdsBlockPlaying; it only records times.
     */
    private val iBlockFinishing : BlockFinishingListener = object : BlockFinishingListener {
        override fun onVideoBlockFinish(isAdsBlock: Boolean) {
            timeContentStart = System.currentTimeMillis()
        }

        // Only preroll and pause-roll finishes are stamped, because only those two have frequency
        // limits; midroll finishes change nothing.
        override fun onAdsBlockFinish(isAdsBlock: Boolean, adType: AdType) {
            if (adType == AdType.PRE_ROLL) {
                timeLastPrerollBlockFinish = System.currentTimeMillis()
            }
            if (adType == AdType.PAUSE_ROLL) {
                timeLastZenrefenBlockFinish = System.currentTimeMillis()
            }
        }
    }

    /**
     * Installed on the manager by registerExoPlayer; each manifest the player reports goes through
     * setManifest.
     */
    private val iPlayerManifestListener : PlayerManifestListener = object : PlayerManifestListener {
        override fun onManifest(manifest: Any?, timestamp: Long) {
               setManifest(manifest, timestamp)
        }
    }

    /**
     * Set as the manager's callback in getDatConfig; startingPreRolls reads it back to signal that
     * an ad block is playing.
     */
    private val iAdsBlockPlaying : AdsBlockPlayingListener = object : MainAdsCallback {
        override fun onAdsBlockPlaying() {
            datAdsListener!!.onAdsBlockPlaying()
        }

        // The rolls' listeners report here: a roll's block that is no longer blocking has finished,
        // and content plays again once an ad stops playing.
        override fun onAdStateChanged() {}
        override fun setPrerollBlocked(isBlocked: Boolean) { if (!isBlocked) iBlockFinishing.onAdsBlockFinish(true, AdType.PRE_ROLL) }
        override fun setZenrefenBlocked(isBlocked: Boolean) { if (!isBlocked) iBlockFinishing.onAdsBlockFinish(true, AdType.PAUSE_ROLL) }
        override fun setBravivioBlocked(isBlocked: Boolean) { if (!isBlocked) iBlockFinishing.onAdsBlockFinish(true, AdType.MID_ROLL) }
        override fun setAdPlaying(isPlaying: Boolean, adType: AdType) { if (!isPlaying) iBlockFinishing.onVideoBlockFinish(true) }
        override fun onAdVideoError(adType: AdType) {}
        override fun onAdVideoEnded(adType: AdType) {}
    }

    /**
     * Receives tracker events from the configurator and hands them back to eventCallback on this
     * instance.
     */
    private val IEventInterface : DatEventInterface = DatEventCallback(datAds = this)

    /**
     * Published through LogPublicHolder by getDatSdkAdsContainer; freeDatSdk clears the holder
     * only while it still points at this listener.
     */
    private val iLogPublic : LogPublicListener = object : LogPublicListener {
        override fun logData(msg:String) {
            datAdsListener!!.onErrorMessage(msg)
        }
    }

    companion object {
        private const val START_STUB_LONG = 4000L
        /**
         * Bundle key shared by getStateBundle and the Bundle constructor.
         */
        private const val TIME_CONTENT_START_TAG = "timeContentStart"

        private const val SDK_KEY = "YOUR_MYTRACKER_SDK_KEY"
        /**
         * Milliseconds each forwarded client event is held before delivery.
         */
        private const val eventDelay = 500
    }

    /**
     * Restores from a Bundle; staticDatParams and netStaticTimeouts stay null here, so
     * initConfiguration must not run on this path.
     */
    constructor(bundle: Bundle) {
        staticDatParams = null
        netStaticTimeouts = null
        // A missing key restores as 0.
        timeContentStart = bundle.getLong(TIME_CONTENT_START_TAG, 0)
        datConfiguration = AdsConfigurator(bundle)
        datConfiguration.configListener = iConfPreparedListener
        datConfiguration.trackerListener = IEventInterface
    }

    /**
     * Reached only through Builder.build; both params are non-null there.
     */
    private constructor(builder: Builder) {
        this.staticDatParams = builder.staticDatParams
        this.netStaticTimeouts = builder.netStaticTimeouts
        initConfiguration()
    }

    private fun initMyTracker(context : Context, userId : String){
        val trackerParams : MyTrackerParams = MyTracker.getTrackerParams()
        trackerParams.setCustomUserId(userId)

        MyTracker.getTrackerConfig()

        MyTracker.initTracker(SDK_KEY, (context as Activity).application)
        MyTracker.trackLaunchManually(context)

        MyTracker.trackLoginEvent(userId, "")


    }

    /**
     * True only when strictly more than prerollFrequencyLimit seconds have passed since the last
     * preroll block. Example: limit 60, last finish 30 s ago gives 30000 > 60000, which is false,
     * so it is blocked. A null configuration also yields false.
     */
    private fun isPrerollAllowByFrequencyLimit(): Boolean {
        if (datConfiguration != null) {
            val configuration = datConfiguration.configuration
            if (configuration != null) {
                val prerollFrequencyLimit = configuration.prerollFrequencyLimit
                val timeInterval: Long = System.currentTimeMillis() - timeLastPrerollBlockFinish
                if (timeInterval > prerollFrequencyLimit * 1000.toLong()) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Same rule as the preroll check, using zenrefenFrequencyLimit seconds and the last pause-roll
     * finish time.
     */
    private fun isZenrefenAllowByFrequencyLimit(): Boolean {
        if (datConfiguration != null) {
            val configuration = datConfiguration.configuration
            if (configuration != null) {
                val zenrefenFrequencyLimit = configuration.zenrefenFrequencyLimit
                val timeInterval: Long = System.currentTimeMillis() - timeLastZenrefenBlockFinish
                if (timeInterval > zenrefenFrequencyLimit * 1000.toLong()) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Blocks prerolls and pause rolls until adStartDelay seconds have passed since getDatConfig.
     * Example: delay 10, session started 5 s ago gives 5000 > 10000, which is false.
     */
    private fun isPrerollOrZenrefenAllowByAdDeniedTimeout(): Boolean {
        if (datConfiguration != null) {
            val configuration = datConfiguration.configuration
            if (configuration != null) {
                val adDeniedTimeout = configuration.adStartDelay
                val timeInterval: Long = System.currentTimeMillis() - sessionStartTime
                if (timeInterval > adDeniedTimeout * 1000.toLong()) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Builds the configurator from the Builder's global params and network timeouts, then wires
     * the same two listeners as the Bundle constructor.
     */
    private fun initConfiguration(){
        datConfiguration = AdsConfigurator(
            staticDatParams!!.globalParamsBundle,
            netStaticTimeouts!!.networkTimeoutsBundle
        )
        datConfiguration.configListener = iConfPreparedListener
        datConfiguration.trackerListener = IEventInterface
    }

    /**
     * Feeds playlist tags to the midroll VAST manager for creative loading. It throws if no
     * manager exists, and does nothing if the midroll manager or its VAST manager is null.
     */
    fun setHlsManifest(manifest : ArrayList<String>, timestamp: Long) : Unit {
        if (mainAdsManager == null) {
            throw IllegalStateException("Dat Sdk not initialized correctly")
        }
        val bravivioManager = mainAdsManager!!.bravivioManager
        if (bravivioManager != null &&
            bravivioManager.vastManager != null) {
            bravivioManager.vastManager.loadingCreatives(manifest, timestamp)
        }
    }

    /**
     * Only HLS manifests are handled; any other object, including null, is ignored. The media
     * playlist tags are copied into a new list before being passed on.
     */
    fun setManifest(manifest : Any?, timestamp : Long) {
        if (manifest is HlsManifest) {
            val hlsManifest : HlsManifest =
                manifest as HlsManifest
            val mediaPlaylistDto : ArrayList<String> = ArrayList<String>(hlsManifest.mediaPlaylist.tags)
            setHlsManifest(mediaPlaylistDto, timestamp)
        }
    }

    /**
     * Requires getDatSdkAdsContainer first. It installs the manifest listener on the manager and
     * attaches a MainPlayerListener built from the manager and this player.
     */
    fun registerExoPlayer(player: ExoPlayer) {
        mainAdsManager!!.playerListener = iPlayerManifestListener
        val mainPlayerListener = MainPlayerListener(mainAdsManager, player)
        player?.addListener(mainPlayerListener)
    }

    /**
     * Snapshots the device and id params and the network timeouts. Time units are stored as enum
     * names, and a null datId is stored as an empty string.
     */
    fun getStateBundle(): Bundle {
        val datStateConfiguration = datConfiguration
        val bundle = Bundle()
        bundle.putString("SSID_FIELD", AdsConfigurator.ssid)
        bundle.putString("GAID_FIELD", (datStateConfiguration.globalParams.gaid))
        bundle.putString("HUAWEI_OAID_FIELD", (datStateConfiguration.globalParams.huaweiOaid))
        bundle.putString("LMT_FIELD", (datStateConfiguration.globalParams.lmt))
        bundle.putString("IFA_TYPE_FIELD", (datStateConfiguration.globalParams.ifatype))
        bundle.putString("DEVICE_TYPE_FIELD", (datStateConfiguration.globalParams.deviceType))
        bundle.putString("BUNDLE_ID_FIELD", (datStateConfiguration.globalParams.bundleId))
        bundle.putString("UID_FIELD", (datStateConfiguration.globalParams.uid))
        bundle.putBoolean("DEBUG_ENVIRONMENT_FIELD", (datStateConfiguration.globalParams.debugEnvironment))

        bundle.putString("TIME_UNIT_CONNECT_FIELD", (datStateConfiguration.networkTimeouts.timeUnitConnect.name))
        bundle.putString("TIME_UNIT_WRITE_FIELD", (datStateConfiguration.networkTimeouts.timeUnitWrite.name))
        bundle.putString("TIME_UNIT_READ_FIELD", (datStateConfiguration.networkTimeouts.timeUnitRead.name))
        bundle.putInt("CONNECT_TIMEOUT_FIELD", (datStateConfiguration.networkTimeouts.connectTimeout))
        bundle.putInt("WRITE_TIMEOUT_FIELD", (datStateConfiguration.networkTimeouts.writeTimeout))
        bundle.putInt("READ_TIMEOUT_FIELD", (datStateConfiguration.networkTimeouts.readTimeout))
        bundle.putString("DAT_ID_FIELD", (AdsConfigurator.datId) ?: "")

        bundle.putLong(TIME_CONTENT_START_TAG, timeContentStart)
        return bundle
    }


    /**
     * Schedules a pause roll only when the frequency limit, the start delay and isCanZenrefenStart
     * all pass, and returns true. Otherwise it clears the request flag, tells the controller
     * playback failed, and returns false.
     */
    fun startZenreFenAds(): Boolean {
        val adsManager = mainAdsManager!!
        if (isZenrefenAllowByFrequencyLimit() &&
            isPrerollOrZenrefenAllowByAdDeniedTimeout()) {
            if (isCanZenrefenStart()) {
                adsManager.zenrefenRequesting = true
                adsManager.zenrefenManager.controller.scheduleCheck()
                return true
            }
        }
        adsManager.zenrefenRequesting = false
        adsManager.zenrefenManager.controller.onPlaybackError()
        return false
    }

    /**
     * Requires a positive zenrefen value in the configuration and at least one pause roll in the
     * ad data.
     */
    private fun isCanZenrefenStart(): Boolean {
        val zenrefenTimeOut = datConfiguration.configuration.zenrefen
        val pauserollsSize = datConfiguration.dataAds.getAdListSize(AdType.PAUSE_ROLL)
        return zenrefenTimeOut > 0 && pauserollsSize > 0
    }

    /**
     * Without a manager it returns false. Outside EXTERNAL_CONTROL it reports a config error and
     * returns false. With midrolls present it returns true even when the midroll manager is null.
     */
    fun forcedBravivioStart(start: Long, duration: Long, resumeType: Int?, resumeIndex: Int?): Boolean {

        val adsManager = mainAdsManager

        if (adsManager != null) {
            if (datSdkMode == DatSdkMode.EXTERNAL_CONTROL){
                if (datConfiguration.dataAds.getAdListSize(AdType.MID_ROLL) > 0) {
                    val bravivioManager = adsManager.bravivioManager
                    if (bravivioManager != null) {
                        // Builds a cue starting now; a null resumeType is formatted as the string
                        // "null", and a null resumeIndex becomes 0.
                        bravivioManager.vastManager!!.handleMarkersList(MidrollCue("test", System.currentTimeMillis(), start, duration,
                            "$resumeType", resumeIndex ?: 0, ArrayList()))
                    }
                    return true
                } else {
                    return false
                }
            } else {
                datAdsListener!!.onConfigError("forceShowBravivio disabled by configuration")
            }

        }

        return false
    }

    /**
     * Loads pause rolls using the configured zenrefen value and duration limit; any exception is
     * printed and reported as false.
     */
    fun preloadZenreFenAds(): Boolean {
        try {
            if (isCanZenrefenStart()) {
                mainAdsManager!!.loadZenrefenAds(
                    datConfiguration.configuration.zenrefen,
                    datConfiguration.configuration.zenrefenDurationLimit)
                return true

            }
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Any exception, including one from a missing manager or callback, is printed and turned into
     * false.
     */
    fun startingPreRolls(): Boolean {
        try {
            val adsManager = mainAdsManager!!
            if (AdsConfigurator.eventListener != null) {
                // playbackPaused is reset in getDatConfig, so this first-play block runs once per
                // session. It also runs only while an event listener is registered.
                if (!adsManager.playbackPaused) {
                    AdsConfigurator.sendEvent(TrackerEnum.FIRST_PLAY_OR_AD, null)
                    val blockListener : AdsBlockPlayingListener
                        = adsManager.callback!!
                    blockListener.onAdsBlockPlaying()
                    adsManager.scheduleHeartbeat()
                    adsManager.playbackPaused = true
                }
            }
            // Prerolls load only when both time checks pass, the preroll value is positive and at
            // least one preroll exists. The return value reports whether loading started.
            if (isPrerollAllowByFrequencyLimit() &&
                isPrerollOrZenrefenAllowByAdDeniedTimeout()) {
                val prerollTimeOut : Int = datConfiguration.configuration.preroll
                val prerollsSize = datConfiguration.dataAds.getAdListSize(AdType.PRE_ROLL)
                val prerollDurationLimit = datConfiguration.configuration.prerollDurationLimit
                if (prerollTimeOut > 0 && prerollsSize > 0) {
                    adsManager.loadAndShowPrerollAds(prerollTimeOut, prerollDurationLimit)
                    return true
                }
            }
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Checks in a fixed order: preroll, then pause roll, then midroll; the first one playing wins.
     * Null means none are playing or no manager exists.
     */
    fun isAdsPlaying(): AdType? {
        val manager = mainAdsManager
        if (manager != null) {
            val prerollManager = manager.prerollManager
            if (prerollManager != null && prerollManager.isAdsPlaying ){
                return AdType.PRE_ROLL
            }
            val zenrefenManager = manager.zenrefenManager
            if (zenrefenManager != null && zenrefenManager.isAdsPlaying ){

                return AdType.PAUSE_ROLL
            }
            val bravivioManager = manager.bravivioManager
            if (bravivioManager != null && bravivioManager.isAdsShowing ){
                return AdType.MID_ROLL
            }
        }
        return null
    }

    /**
     * Order matters here. Ads stay disabled until onConfPrepared, and playbackPaused is cleared so
     * the first-play event fires again. Callbacks are installed before old ads are released, and
     * the session clock restarts. datId takes the user agent set in getDatSdkAdsContainer, and the
     * config request goes last.
     */
    fun getDatConfig(window : String) {
        datConfiguration.isFirstReady = true
        val manager = mainAdsManager!!
        manager.adsEnabled = false
        manager.playbackPaused = false
        manager.callback = iAdsBlockPlaying
        manager.eventListener = iBlockFinishing
        manager.releaseAds()
        sessionStartTime = System.currentTimeMillis()
        AdsConfigurator.datId = AdsConfigurator.userAgent
        AdsConfigurator.streamId = window
        datConfiguration.requestConfig()
    }

    /**
     * Sends the forced-release event before releasing, so the event goes out while the SDK is
     * still set up.
     */
    fun forceReleaseSdk() {
        AdsConfigurator.sendEvent(TrackerEnum.FORCED_RELEASE, null)
        freeDatSdk()
    }

    /**
     * Safe to call without a manager. The shared log listener is dropped only if this instance
     * owns it.
     */
    fun freeDatSdk() {
        val adsManager = mainAdsManager
        if (adsManager != null) {
            adsManager.releaseAds()
        }
        if (LogPublicHolder.listener === iLogPublic) {
            LogPublicHolder.listener = null
        }
    }

    fun setDatAdsListener(listener: DatAdsListener) {
        datAdsListener = listener
    }

    /**
     * Only reports the PAUSE_END tracker event; playback state is not touched.
     */
    fun pauseButtonClicked() {
        AdsConfigurator.sendEvent(TrackerEnum.PAUSE_END, null)
    }

    /**
     * Passes true to the manager's pause/resume handler; does nothing before
     * getDatSdkAdsContainer.
     */
    fun onPauseState() {
        val manager = mainAdsManager
        if (manager != null) {
            manager.handlePauseResume(true)

        }
    }

    /**
     * Passes false to the same handler that onPauseState uses.
     */
    fun onResumeState() {
        val manager = mainAdsManager
        if (manager != null) {
            manager.handlePauseResume(false)

        }
    }

    /**
     * Gives the ad data and main-looper delay handlers to the preroll, midroll and pause-roll VAST
     * managers. Prerolls and midrolls also get a stub player built from the stub map, and only the
     * midroll manager gets the stub VAST tag.
     */
    fun organizeAdsData() {
        val adManager = mainAdsManager!!
        val dat = datConfiguration
        val adsMap = dat.dataAds
        val stubMap = dat.stubMap
        val stubVastTag = dat.adsStub
        run {
            val prerollDelayInit: VastManager = adManager.prerollManager.vastManager
            prerollDelayInit.initDataAds(adsMap)
            prerollDelayInit.delayHandler = Handler(Looper.getMainLooper())
            prerollDelayInit.initHandlers()
            // The cast throws if the preroll manager's VAST manager is not a PrerollVastManager.
            val prerollVastInit = adManager.prerollManager.vastManager as PrerollVastManager
            prerollVastInit.stubPlayer = StubPlayer2(prerollVastInit.context, stubMap, prerollVastInit.buildEventParams(true)).also {
                it.listener = prerollVastInit
            }
        }

        run {
            val bravivioDelayInit = adManager.bravivioManager.vastManager
            bravivioDelayInit.initDataAds(adsMap)
            bravivioDelayInit.delayHandler = Handler(Looper.getMainLooper())
            bravivioDelayInit.initHandlers()
            // The midroll handler and runnable are created only when absent, so repeated calls
            // keep the existing ones.
            if (bravivioDelayInit.mainHandler == null) {
                bravivioDelayInit.mainHandler = Handler(Looper.getMainLooper())
            }
            if (bravivioDelayInit.bravivioRunnable == null) {
                bravivioDelayInit.bravivioRunnable = BravivioHandlerHolder(bravivioDelayInit)
            }
            val bravivioVastInit = adManager.bravivioManager.vastManager
            bravivioVastInit.stubPlayer = StubPlayer2(bravivioVastInit.context, stubMap, bravivioVastInit.buildEventParams(true)).also {
                it.listener = bravivioVastInit
            }
        }

        adManager.bravivioManager.vastManager.setStubUrl(stubVastTag)

        run {
            val zenrefenDelayInit: VastManager = adManager.zenrefenManager.controller
            zenrefenDelayInit.initDataAds(adsMap)
            zenrefenDelayInit.delayHandler = Handler(Looper.getMainLooper())
            zenrefenDelayInit.initHandlers()
        }
    }

    /**
     * Must be the first call. It derives the user agent from the finger id, creates the ads
     * manager, publishes the log listener, and returns the container taken from the configurator's
     * settings.
     */
    fun getDatSdkAdsContainer(context: Context): RelativeLayout? {
        AdsConfigurator.detectPlatform(context)
        // The generator publishes the finger id statically when constructed.
        FingerIdGenerator(context)
        AdsConfigurator.userAgent =  FingerIdGenerator.fingerId.toString()
        mainAdsManager = AdsManager2(context)
        LogPublicHolder.listener = iLogPublic
        val adsManager = mainAdsManager!!
        adsManager.adContainer = adsManager.configurator.settings
        return adsManager.adContainer
    }

    // Client-facing events are forwarded to the listener with a short delay.
    internal fun eventCallback(trackerEvent: TrackerEnum, message: String) {
        if (null == datAdsListener) { return }
        if (null == eventDelayHandler) {
            eventDelayHandler = Handler(Looper.getMainLooper())
        }
        // Only the listed client events are forwarded, and all others are dropped. Each posted
        // lambda reads datAdsListener again when it runs.
        when(trackerEvent) {
            TrackerEnum.INIT_END -> {
                eventDelayHandler!!.postDelayed(
                    { datAdsListener!!.onDatEvent(trackerEvent, message) },
                    eventDelay.toLong()
                )
            }
            TrackerEnum.CLIENT_CREATIVE_START -> {
                eventDelayHandler!!.postDelayed(
                    { datAdsListener!!.onDatEvent(trackerEvent, message) },
                    eventDelay.toLong()
                )
            }
            TrackerEnum.CLIENT_CREATIVE_END -> {
                eventDelayHandler!!.postDelayed(
                    { datAdsListener!!.onDatEvent(trackerEvent, message) },
                    eventDelay.toLong()
                )
            }
            TrackerEnum.CLIENT_STUB_START -> {
                eventDelayHandler!!.postDelayed(
                    { datAdsListener!!.onDatEvent(trackerEvent, message) },
                    eventDelay.toLong()
                )
            }
            TrackerEnum.CLIENT_STUB_END -> {
                eventDelayHandler!!.postDelayed(
                    { datAdsListener!!.onDatEvent(trackerEvent, message) },
                    eventDelay.toLong()
                )
            }
            TrackerEnum.CLIENT_AD_BLOCK_SKIP -> {
                eventDelayHandler!!.postDelayed(
                    { datAdsListener!!.onDatEvent(trackerEvent, message) },
                    eventDelay.toLong()
                )
            }
            TrackerEnum.ADVERT_CLICK -> {
                eventDelayHandler!!.postDelayed(
                    { datAdsListener!!.onDatEvent(trackerEvent, message) },
                    eventDelay.toLong()
                )
            }
            TrackerEnum.CLIENT_AD_BLOCK_START -> {
                eventDelayHandler!!.postDelayed(
                    { datAdsListener!!.onDatEvent(trackerEvent, message) },
                    eventDelay.toLong()
                )
            }
            TrackerEnum.CLIENT_AD_BLOCK_END -> {
                eventDelayHandler!!.postDelayed(
                    { datAdsListener!!.onDatEvent(trackerEvent, message) },
                    eventDelay.toLong()
                )
            }
            else -> {
            }
        }
    }

    /**
     * The network timeouts default to a freshly built NetStaticTimeouts unless
     * setNetStaticTimeouts replaces them before build.
     */
    class Builder(internal val staticDatParams: StaticDatParams) {
        internal var netStaticTimeouts: NetStaticTimeouts

        fun setNetStaticTimeouts(netStaticTimeouts: NetStaticTimeouts): Builder {
            this.netStaticTimeouts = netStaticTimeouts
            return this
        }

        fun build(): DatAds {
            return DatAds(this)
        }

        init {
            netStaticTimeouts = NetStaticTimeouts.Builder().build()
        }
    }
}
