/*
 * Keeps all measurement state in one singleton. build sets the identity and switches, the setters
 * record player and screen state, and startSendEvents picks the channel that later events belong
 * to. Each event's params are built fresh by contentParams from that state at send time. send then
 * drops the event unless a channel is set and both isSendAllowed and isVitrina are true. None of
 * the fields are volatile or synchronized.
 */
package tv.alnera.vitrinaevents

import android.content.Context
import android.os.SystemClock

import com.google.android.exoplayer2.ExoPlayer

import tv.alnera.vitrinaevents.utils.AdErrorData
import tv.alnera.vitrinaevents.utils.AnalyticsEventsEnum
import tv.alnera.vitrinaevents.utils.LogD
import tv.alnera.vitrinaevents.vitrinaAnalytics.VitrinaTv
import tv.alnera.vitrinaevents.vitrinaAnalytics.data.data.AdTypeEnum
import tv.alnera.vitrinaevents.vitrinaAnalytics.data.data.ChannelData
import tv.alnera.vitrinaevents.vitrinaAnalytics.data.mediascopeData.MediascopeEnum
import tv.alnera.vitrinaevents.vitrinaAnalytics.data.vitrinaData.VitrinaEnum

/**
 * Entry point of the measurement module. Keeps the player and device state and sends content, ad
 * and tvis events of the current channel to its vitrina events URL (through VitrinaTv), and to the
 * ad tracking URLs of each event. Mediascope ad events only change the measured state.
 */
object TechAnalytics {

    /**
     * The identity fields start empty and go out as empty strings until build, or setHardId for
     * hardId, fills them.
     */
    private var gaid = ""
    private var hardId = ""
    private var deviceId = ""
    private var regionIso = ""
    private var userAgent = ""
    private var xLhdAgent = ""
    private var usrUid = ""
    private var isTvMode = false
    // Off until build() is given the vitrina switch; the app's own switch is off.
    private var isVitrina = false
    /**
     * Passed unchanged to VitrinaTv.sendEvent for the channel URL only; tracking URLs always get
     * false.
     */
    private var isRun = false

    /**
     * Null means no channel is running: content, ad and tvis events are all dropped while it is
     * null.
     */
    private var channelData: ChannelData? = null
    private var player: ExoPlayer? = null
    /**
     * Maps an event value to extra URLs that each get a bare copy of that event, looked up by the
     * exact string passed to send.
     */
    private var trackingMap: Map<String, List<String>> = emptyMap()
    private var isVod = false
    private var vodUrl = ""
    private var isOnline = true
    /**
     * Sent as start_ts only while isOnline is false.
     */
    private var onlineStartTs = 0L
    private var isFullscreenMode = false
    private var isMuted = false
    private var isSubtitle = false
    private var isChromeCast = false
    private var isOnlySound = false
    private var currentEpgId: Long? = null
    /**
     * elapsedRealtime at which buffering began; 0 means setStartBufferingTimeMsec was never
     * called, and no buffering time is measured.
     */
    private var startBufferingTimeMsec = 0L
    /**
     * Null until the first frame after a buffering start, then fixed until the next
     * setStartBufferingTimeMsec.
     */
    private var initialBufferingMsec: Long? = null
    /**
     * Runtime gate toggled by denySendMetrics and allowSendMetrics, and checked in send together
     * with isVitrina.
     */
    private var isSendAllowed = true
    private var isAudience = true
    private var isAdPlaying = false
    private var mediascopeActivate = false

    fun build(
        context: Context,
        gaid: String,
        hardId: String,
        deviceId: String,
        regionIso: String,
        userAgent: String,
        xLhdAgent: String,
        usrUid: String,
        isTvMode: Boolean,
        isSubtitleMode: Boolean,
        isVitrina: Boolean,
        isRun: Boolean
    ) {
        // Overwrites every identity field and switch at once, so a later call replaces all earlier
        // values; nothing is sent here.
        this.gaid = gaid
        this.hardId = hardId
        this.deviceId = deviceId
        this.regionIso = regionIso
        this.userAgent = userAgent
        this.xLhdAgent = xLhdAgent
        this.usrUid = usrUid
        this.isTvMode = isTvMode
        this.isSubtitle = isSubtitleMode
        this.isVitrina = isVitrina
        this.isRun = isRun
    }

    @JvmStatic
    fun isMediaScopeActivate(): Boolean = mediascopeActivate

    /**
     * Measurement is on for installs made from the activation date on (both in seconds), as the
     * app's nsk mute is off for them.
     */
    fun setMediascopeActivate(dateActivateM: Long, installTs: Long) {
        // The bound is inclusive: activation 1000 and install 1000 give true, while install 999
        // gives false.
        mediascopeActivate = installTs >= dateActivateM
    }

    fun setVitrinaActivate(dateActivateV: Long, installTs: Long) {
        // Uses the same inclusive comparison, but the result is kept in VitrinaTv rather than
        // here.
        VitrinaTv.setVitrinaActivate(installTs >= dateActivateV)
    }

    fun setHardId(hardId: String) {
        // Takes effect from the next event, since contentParams reads hardId each time.
        this.hardId = hardId
    }

    fun setOnline(isOnline: Boolean, startTs: Long) {
        this.isOnline = isOnline
        // The start timestamp is stored even when going online, but contentParams sends it only
        // while offline.
        this.onlineStartTs = startTs
    }

    fun setPlayer(player: ExoPlayer?) {
        this.player = player
    }

    fun setVOD(isVod: Boolean, cVod: String) {
        this.isVod = isVod
        // vodUrl is kept after isVod turns false, but it is sent only while isVod is true.
        this.vodUrl = cVod
    }

    @JvmStatic
    fun setRumEventsUrl(url: String) {
        VitrinaTv.setRumEventUrl(url)
    }

    @JvmStatic
    fun setFullscreenMode(isFullscreenMode: Boolean) {
        this.isFullscreenMode = isFullscreenMode
    }

    @JvmStatic
    fun setMutedMode(isMuted: Boolean) {
        this.isMuted = isMuted
    }

    @JvmStatic
    fun setSubtitleMode(isSubtitle: Boolean) {
        this.isSubtitle = isSubtitle
    }

    @JvmStatic
    fun setChromeCast(isChromeCast: Boolean) {
        this.isChromeCast = isChromeCast
    }

    @JvmStatic
    fun setIsOnlySound(isOnlySound: Boolean) {
        this.isOnlySound = isOnlySound
    }

    @JvmStatic
    fun setCurrentEpgId(id: Long?) {
        currentEpgId = id
    }

    @JvmStatic
    fun setStartBufferingTimeMsec() {
        startBufferingTimeMsec = SystemClock.elapsedRealtime()
        // Clearing the previous result lets the next first frame be measured again.
        initialBufferingMsec = null
    }

    /**
     * Time from setStartBufferingTimeMsec to the first frame of the stream or ad, sent with the
     * next events.
     */
    @JvmStatic
    fun setStreamOrAdInitialBufferingMsec() {
        // Only the first frame after a start counts, and later calls keep the value. For example,
        // a start at elapsedRealtime 10000 and a first frame at 12500 give 2500.
        if (startBufferingTimeMsec > 0 && initialBufferingMsec == null) {
            initialBufferingMsec = SystemClock.elapsedRealtime() - startBufferingTimeMsec
        }
    }

    @JvmStatic
    fun denySendMetrics() {
        // Blocks every outgoing event in send, including ad and tvis ones, until allowSendMetrics.
        isSendAllowed = false
    }

    @JvmStatic
    fun allowSendMetrics() {
        isSendAllowed = true
    }

    /**
     * Starts the content of a channel: it becomes the channel of all later events, and
     * CONTENT_START is sent.
     */
    @JvmStatic
    fun startSendEvents(
        channelData: ChannelData,
        player: ExoPlayer?,
        trackingMap: HashMap<String, List<String>>?,
        isVod: Boolean
    ) {
        // The channel, player and tracking URLs are replaced before CONTENT_START, so that event
        // already carries the new channel's params and goes to its URL.
        this.channelData = channelData
        this.player = player
        this.trackingMap = trackingMap ?: emptyMap()
        this.isVod = isVod
        // Logging follows the channel's flag and stays set after dispose.
        LogD.enabled = channelData.isNeedLogging
        // VitrinaTv gets the channel id as a string before the channel's first event.
        VitrinaTv.currentChannelId = channelData.channelId.toString()
        sendEvents(AnalyticsEventsEnum.CONTENT_START)
    }

    @JvmStatic
    fun onStart() {
        // Sends CONTENT_START again for the current channel, and does nothing when no channel is
        // set.
        if (channelData != null) sendEvents(AnalyticsEventsEnum.CONTENT_START)
    }

    @JvmStatic
    fun onStop() {
        if (channelData != null) sendEvents(AnalyticsEventsEnum.CONTENT_END)
    }

    @JvmStatic
    fun onStartAudience() {
        isAudience = true
    }

    @JvmStatic
    fun onStopAudience() {
        isAudience = false
    }

    /**
     * Ends the content and forgets the channel, the player and the tracking URLs.
     */
    @JvmStatic
    fun dispose() {
        // CONTENT_END has to go out before the channel is cleared, because every send path needs
        // channelData.
        onStop()
        channelData = null
        player = null
        trackingMap = emptyMap()
    }

    /**
     * Content events go out only for channels measured by vitrina.
     */
    @JvmStatic
    @JvmOverloads
    fun sendEvents(event: AnalyticsEventsEnum, adErrorData: AdErrorData? = null) {
        val channel = channelData ?: return
        // Unlike sendVitrinaAdEvent, content, tvis and network error events also need the
        // channel's isNeedSendVitrina flag.
        if (!channel.isNeedSendVitrina) return
        val params = contentParams()
        // The error fields are appended after the content params, so they come last in the ordered
        // map.
        if (adErrorData != null) {
            params["error_title"] = adErrorData.errorTitle
            params["error_adv"] = adErrorData.errorAdv
        }
        send(event.value, params)
    }

    @JvmStatic
    fun sendVitrinaTvisErrorEvent(errorTitle: String, errorAdv: String) {
        sendEvents(AnalyticsEventsEnum.TVIS_ERROR, AdErrorData(errorTitle, errorAdv))
    }

    fun sendVitrinaNetworkErrorEvent() {
        sendEvents(AnalyticsEventsEnum.NETWORK_ERROR)
    }

    fun sendVitrinaAdEvent(
        adEvent: VitrinaEnum,
        adType: AdTypeEnum,
        isAdBlockedByApp: Boolean,
        creativeNum: Int? = null,
        adRequestIds: Int? = null,
        adCreativeBannerId: String? = null,
        adCreativeSrcUrl: String? = null,
        adCreativeSrcType: String? = null,
        adCreativeVastWrUr: String? = null,
        isNoBanner: String? = null,
        errorCategory: String? = null,
        errorDescription: String? = null
    ) {
        // Ad events need only a channel; isNeedSendVitrina is not checked, and only the gates in
        // send apply.
        if (channelData == null) return
        val params = contentParams()
        params["ad_type"] = adType.value
        params["ad_blocked_by_app"] = if (isAdBlockedByApp) "1" else "0"
        // Optional ad fields that are not given stay in the map as null entries.
        params["creative_num"] = creativeNum?.toString()
        params["ad_request_ids"] = adRequestIds?.toString()
        params["creative_banner_id"] = adCreativeBannerId
        params["creative_src_url"] = adCreativeSrcUrl
        params["creative_src_type"] = adCreativeSrcType
        params["vast_url"] = adCreativeVastWrUr
        params["no_banner"] = isNoBanner
        params["error_category"] = errorCategory
        params["error_description"] = errorDescription
        send(adEvent.value, params)
    }

    /**
     * Only measured while audience measurement is on: a started creative marks the ad as
     * playing, a stopped one clears it. The flag is sent with the content events.
     */
    fun sendMediascopeAdEvent(event: MediascopeEnum) {
        if (!mediascopeActivate || !isAudience) return
        // Any event other than AD_CREATIVE_START sets the flag false, not only a creative stop.
        isAdPlaying = event == MediascopeEnum.AD_CREATIVE_START
        LogD.d("mediascopeEvents", event.value)
    }

    private fun contentParams(): MutableMap<String, String?> {
        val channel = channelData
        // The linked map keeps the keys in this order, and null values stay as entries. The region
        // is VitrinaTv.userRegion when that is non-empty, otherwise the regionIso from build.
        // position_msec is read from the player at send time and is null when there is no player.
        return linkedMapOf(
            "channel_id" to channel?.channelId?.toString(),
            "channel_name" to channel?.channelName,
            "device_id" to deviceId,
            "hard_id" to hardId,
            "gaid" to gaid,
            "uid" to usrUid,
            "region" to VitrinaTv.userRegion.ifEmpty { regionIso },
            "device_type" to if (isTvMode) "tv" else "mobile",
            "ts" to System.currentTimeMillis().toString(),
            "online" to if (isOnline) "1" else "0",
            "start_ts" to onlineStartTs.takeIf { !isOnline }?.toString(),
            "vod" to if (isVod) "1" else "0",
            "vod_url" to vodUrl.takeIf { isVod },
            "position_msec" to player?.currentPosition?.toString(),
            "epg_id" to currentEpgId?.toString(),
            "fullscreen" to if (isFullscreenMode) "1" else "0",
            "muted" to if (isMuted) "1" else "0",
            "subtitles" to if (isSubtitle) "1" else "0",
            "sound_only" to if (isOnlySound) "1" else "0",
            "chromecast" to if (isChromeCast) "1" else "0",
            "ad_playing" to if (isAdPlaying) "1" else "0",
            "initial_buffering_msec" to initialBufferingMsec?.toString()
        )
    }

    /**
     * Sends to the channel's events URL and to the tracking URLs given for the event.
     */
    private fun send(event: String, params: Map<String, String?>) {
        val channel = channelData ?: return
        // This is the last gate for content and ad events alike.
        if (!isSendAllowed || !isVitrina) return
        val headers = linkedMapOf<String, String>()
        // Empty agent strings are left out instead of being sent as empty headers.
        if (userAgent.isNotEmpty()) headers["User-Agent"] = userAgent
        if (xLhdAgent.isNotEmpty()) headers["X-LHD-Agent"] = xLhdAgent
        // The channel's own URL gets the event name, the full params and isRun.
        VitrinaTv.sendEvent(channel.vitrinaUrl, event, params, headers, isRun)
        // Each tracking URL, in list order, gets only the headers: no event name, empty params and
        // false.
        trackingMap[event]?.forEach { VitrinaTv.sendEvent(it, null, emptyMap(), headers, false) }
    }
}
