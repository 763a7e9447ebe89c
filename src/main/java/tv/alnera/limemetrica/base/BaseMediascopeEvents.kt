/*
 * Declares the audience measurement calls: set-up of the vitrina module, setters for player, mode
 * and activation state, and start and stop of event sending for a channel. MetricaEvents leaves
 * every setter empty, answers the two activation checks from TechAnalytics and VitrinaTv, and
 * turns only sendMediascope into a reported event.
 */
package tv.alnera.limemetrica.base

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import tv.alnera.vitrinaevents.vitrinaAnalytics.data.data.ChannelData

/**
 * Audience measurement: the Vitrina module set-up, player state and content start/stop.
 */
interface BaseMediascopeEvents {
    /**
     * MetricaEvents ignores all of these arguments, including isTvMode, which it already takes in
     * its constructor.
     */
    fun initVitrinaModule(
        context: Context,
        isSubtitleMode: Boolean,
        regionIso: String,
        hardId: String,
        userAgent: String,
        xLhdAgent: String,
        gaid: String,
        isTvMode: Boolean,
        isNeedSendVitrina: Boolean,
        isNeedSendRun: Boolean
    )
    fun isMediascopeActivated(): Boolean
    fun updateHardId(hardId: String)
    fun setOnline(isEnabled: Boolean, startTs: Long)
    fun setPlayer(player: ExoPlayer?)
    fun setVod(isEnabled: Boolean, url: String)
    fun setRumEventsUrl(url: String)
    fun setMediascopeActivate(dateActivateM: Long, installTs: Long)
    fun setVitrinaActivate(dateActivateV: Long, installTs: Long)
    fun setUserRegionIso(userRegionIso: String)
    fun startSendEvents(
        channelData: ChannelData,
        player: ExoPlayer?,
        trackingMap: HashMap<String, List<String>>,
        isVod: Boolean
    )
    fun stopSendEvents()
    fun setFullScreenMode(isFullScreen: Boolean)
    fun playPauseEvent(isPlaying: Boolean)
    fun setMuteMode(isEnabled: Boolean)
    fun setSubtitleMode(isEnabled: Boolean)
    fun sendRequestWithChannel(
        channelName: String,
        channelId: String,
        isNeedSendVitrina: Boolean,
        vitrinaEventsUrl: String,
        blockName: String?,
        blockId: String?,
        advertShowType: AdvertShowType,
        isPortrait: String?,
        isVod: Boolean
    )
    fun getVitrinaActivate(): Boolean
    /**
     * All three arguments are nullable; MetricaEvents leaves out each null one and sends the rest
     * under the Mediascope group.
     */
    fun sendMediascope(channelName: String?, channelId: String?, channelTimeZone: String?)
    /**
     * The default body keeps no programme id.
     */
    fun setCurrentEpgId(id: Long?) {}
}
