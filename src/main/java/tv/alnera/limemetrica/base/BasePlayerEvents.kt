/*
 * Declares live player calls: parameterless control events, channel moves, favourite changes and
 * watching reports. MetricaEvents sends them under the Player group, except sendTimeWatching,
 * which goes to the Time watching group through getMinutesMap.
 */
package tv.alnera.limemetrica.base

import tv.alnera.limemetrica.common.MetricaEnums

/**
 * Live player events: channel moves, watching, player controls.
 */
interface BasePlayerEvents {
    fun reportPause()
    fun reportBlock()
    fun reportSwipeBrightness()
    fun reportSwipeSound()
    fun reportChromecast()
    fun reportPip()
    fun reportPlayerEpgEvent()
    fun reportCropMode(crops: Crops)
    fun reportTapScale()
    fun reportQualityVideo(type: TypeOfBroadcast)
    fun reportSoundMode(isEnabled: Boolean)
    /**
     * foreignStream and mediascope are optional and left out when null; the Profile argument is
     * sent under the key value.
     */
    fun sendStartWatching(
        currentProgramTimeStart: Long?,
        currentProgramTitle: String?,
        channelId: String?,
        channelName: String?,
        playerType: PlayerType,
        foreignStream: ForeignStream?,
        isOnlySound: Boolean,
        timeZoneUser: String?,
        channelTimeZone: String?,
        isOnline: Boolean,
        value: MetricaEnums.Profile,
        mediascope: Boolean?,
        isDemo: Boolean
    )
    /**
     * MetricaEvents replaces a null timeZoneUser, channelTimeZone or channelId with an empty
     * string before building the map; channelName and mediascope stay nullable.
     */
    fun sendTimeWatching(
        elapsedTime: Int,
        channelId: String?,
        channelName: String?,
        playerType: PlayerType,
        foreignStream: ForeignStream?,
        isPIP: Boolean,
        isCastPlaying: Boolean,
        isOnlySound: Boolean,
        timeZoneUser: String?,
        channelTimeZone: String?,
        quality: String,
        isPortrait: Boolean,
        isOnline: Boolean,
        isMiniPlayer: Boolean,
        haveSubscriptions: Boolean,
        mediascope: Boolean?,
        isDemo: Boolean
    )
    /**
     * Takes most sendStartWatching fields but adds openChannelPlace and has no stream, sound or
     * user time zone fields.
     */
    fun sendMoveOnChannel(
        channelName: String?,
        channelId: String?,
        channelTimeZone: String?,
        currentProgramTimeStart: Long?,
        currentProgramTitle: String?,
        openChannelPlace: OpenChannelPlace,
        isOnline: Boolean,
        value: MetricaEnums.Profile,
        playerType: PlayerType,
        isDemo: Boolean
    )
    fun sendFavouriteAction(
        channelName: String?,
        channelId: String?,
        favouriteAction: FavouriteAction,
        favoriteScreen: FavoriteScreen
    )
}
