/*
 * Reports channel actions through LimeMetrica: switching to a channel, starting playback, starting
 * a cast and changing favourites. Each public method builds its own payload keyed by the private
 * key helper, and profile maps the domain profile type to the library's profile. The parameter
 * maps are LinkedHashMaps, so keys keep the order in which they are put.
 */
package alnera.ru.ctv.Statitics

import alnera.ru.common.models.epg.EpgData
import alnera.ru.ctv.Constants.Enums.FavouriteAction
import alnera.ru.ctv.Constants.Enums.FavouriteScreen
import alnera.ru.ctv.VideoPlayer.Players.Strategy.PlayerType
import alnera.ru.domain.ProfileType
import alnera.ru.domain.models.playlist.ChannelData
import tv.alnera.limemetrica.LimeMetrica
import tv.alnera.limemetrica.common.MetricaEnums
import tv.alnera.limemetrica.common.MetricaMethods

/**
 * Channel events of the application. Each is keyed by the channel as "name:id"; errors are
 * printed and swallowed.
 */
class ApplicationStatisticsReporter {

    /**
     * How a channel was opened; value is what the events send.
     */
    enum class OpenChannelPlace(val value: String) {
        /**
         * These value strings are what the statistics receive, so renaming a constant is harmless
         * but changing a string changes the reported data.
         */
        MemoryChannelKeyboard("keyboard"),
        ViewArrow("arrow"),
        ViewIcons("icons"),
        TvRemoteSearch("tv remote search"),
        LastChannel("last channel")
    }

    companion object {

        /**
         * "Move on channel": { "name:id" : { place, program, profile, stream timezone, platform } };
         * a missing place is sent as "unknown".
         */
        @JvmStatic
        fun sendMoveOnChannel(
            channel: ChannelData,
            epgData: EpgData?,
            place: OpenChannelPlace?,
            isTvMode: Boolean,
            versionName: String?,
            profileType: ProfileType
        ) {
            try {
                val params = LinkedHashMap<String, Any>()
                params["place"] = place?.value ?: "unknown"
                // "program" is added only when both the EPG data and its title are non-null, so it
                // is absent rather than empty.
                epgData?.title?.let { params["program"] = it }
                params["profile"] = profile(profileType).value
                params["stream timezone"] = channel.streamTimeZone.toString()
                params["platform"] = MetricaMethods.getPlatform(isTvMode, versionName)
                // The key is built from the channel's ruName and id, for example "Ch1:7".
                LimeMetrica.reportEvent("Move on channel", mapOf(key(channel.ruName, channel.id) to params))
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        /**
         * "Start watching": { "name:id" : { stream, displaying, player type, ..., platform } }. A
         * foreign stream wins over the CDN flag; the Mediascope flag is sent as yes or no.
         */
        @JvmStatic
        fun sendStartWatching(
            isTvMode: Boolean,
            epgData: EpgData?,
            channelId: String?,
            channelName: String?,
            playerType: PlayerType?,
            isCdn: Boolean,
            isOnlySound: Boolean,
            isForeign: Boolean,
            userTimeZone: String?,
            channelTimeZone: Any?,
            versionName: String?,
            profileType: ProfileType,
            isMediascope: Boolean
        ) {
            try {
                val params = LinkedHashMap<String, Any>()
                epgData?.title?.let { params["program"] = it }
                // The branches are checked in order. With isForeign and isCdn both true the result
                // is "foreign url"; with both false it is "other source".
                params["stream"] = when {
                    isForeign -> "foreign url"
                    isCdn -> "our cdn"
                    else -> "other source"
                }
                params["displaying"] = if (isOnlySound) "sound" else "video"
                // The player enum's name is lowercased, so PlayerType.ExoPlayer is sent as
                // "exoplayer"; a null player type gives "unknown".
                params["player type"] = playerType?.name?.lowercase() ?: "unknown"
                // Unlike "program", both timezone keys are always present and hold an empty string
                // when the value is null.
                params["user's timezone"] = userTimeZone ?: ""
                params["stream timezone"] = channelTimeZone?.toString() ?: ""
                params["profile"] = profile(profileType).value
                params["Mediascope"] = MetricaEnums.Reply.getByBoolean(isMediascope).value
                params["platform"] = MetricaMethods.getPlatform(isTvMode, versionName)
                LimeMetrica.reportEvent("Start watching", mapOf(key(channelName, channelId) to params))
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun sendChromeCast(channel: ChannelData) {
            try {
                // This event has no nested map: the channel key is the value of "start".
                LimeMetrica.reportEvent("Chromecast", mapOf("start" to key(channel.ruName, channel.id)))
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        /**
         * "Favourites": { action : { screen : "name:id" } }.
         */
        @JvmStatic
        fun sendActionWithFavourite(channel: ChannelData, action: FavouriteAction, screen: FavouriteScreen) {
            try {
                // Both enum names are lowercased, so the action and screen keys follow the
                // constant names of FavouriteAction and FavouriteScreen.
                LimeMetrica.reportEvent(
                    "Favourites",
                    mapOf(action.name.lowercase() to mapOf(screen.name.lowercase() to key(channel.ruName, channel.id)))
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Takes Any? so both ChannelData fields and nullable strings fit; a null part is printed
         * as "null".
         */
        private fun key(channelName: Any?, channelId: Any?): String = "$channelName:$channelId"

        /**
         * Every profile type other than KIDS is reported as Base.
         */
        private fun profile(profileType: ProfileType): MetricaEnums.Profile =
            if (profileType == ProfileType.KIDS) MetricaEnums.Profile.Kids else MetricaEnums.Profile.Base
    }
}
