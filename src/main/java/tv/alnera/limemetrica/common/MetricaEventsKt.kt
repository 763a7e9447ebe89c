/*
 * Builds the nested map reported for a stretch of watching: a single key, the elapsed time as
 * text, points to a summary list and a shorter per-channel list of one-entry maps. Each fact
 * (stream source, display mode, time zones, platform, quality, orientation, mode, subscription) is
 * its own small LinkedHashMap, so both lists share the same map objects. Callers pass raw flags,
 * and the precedence rules below pick which single string each entry gets.
 */
@file:JvmName("MetricaEventsKt")

package tv.alnera.limemetrica.common

import tv.alnera.limemetrica.base.ForeignStream
import tv.alnera.limemetrica.base.PlayerType

fun getMinutesMap(
        isOnline: Boolean,
        foreignStream: ForeignStream?,
        isOnlySound: Boolean,
        playerType: PlayerType,
        isCastPlaying: Boolean,
        isPIP: Boolean,
        isMiniPlayer: Boolean,
        timeZoneUser: String,
        channelTimeZone: String,
        channelId: String,
        quality: String,
        isPortrait: Boolean,
        isDemo: Boolean,
        haveSubscriptions: Boolean,
        mediascope: Boolean?,
        channelName: String?,
        elapsedTime: Int,
        platform: String
): HashMap<String, Any> {

    val map = HashMap<String, Any>()

    // Checks run in order, so archive playback wins over a foreign stream. For example,
    // isOnline=false with a non-null foreignStream still gives "archive our cdn". WebView counts
    // only when video is shown.
    val stream = when {
        !isOnline -> linkedMapOf(Pair("stream", "archive our cdn"))
        foreignStream != null -> linkedMapOf(Pair("stream", foreignStream.value))
        !isOnlySound && playerType == PlayerType.WebView -> linkedMapOf(Pair("stream", "webview"))
        else -> linkedMapOf(Pair("stream", "our cdn"))
    }

    // The first true flag wins, so casting hides PIP or mini player state.
    val displaying = linkedMapOf(Pair("displaying", when {
        isCastPlaying -> "chromecast"
        isOnlySound -> "sound"
        isPIP -> "pip"
        isMiniPlayer -> "mini player"
        else -> "video"
    }))
    
    val timeZoneUserMap = linkedMapOf("user's timezone" to  timeZoneUser)
    val channelTimeZoneMap = linkedMapOf("stream timezone" to  channelTimeZone)
    val platformMap = linkedMapOf("platform" to platform)
    val channelIdMap = linkedMapOf("channel id" to channelId)
    // Sound-only playback overrides the quality passed in.
    val qualityMap = linkedMapOf(Pair("quality", if (isOnlySound) "sound" else quality))
    val orientationMap = linkedMapOf(Pair("orientation", MetricaEnums.Orientation.getByBoolean(isPortrait).value))
    val modeMap = linkedMapOf(Pair("mode", MetricaEnums.OnlineMode.getByBoolean(isOnline, isDemo).value))
    val playerTypeMap = linkedMapOf(Pair("player type", playerType.value))
    val isSubscriptionExists = linkedMapOf(Pair("subscription", if (haveSubscriptions) "yes" else "no"))

    val maps = mutableListOf(
        channelTimeZoneMap,
        timeZoneUserMap,
        stream,
        displaying,
        platformMap,
        channelIdMap,
        qualityMap,
        playerTypeMap,
        orientationMap,
        modeMap,
        isSubscriptionExists
    )

    // The Mediascope entry goes only into the summary list and is left out entirely when the flag
    // is null.
    if (mediascope != null) {
        val isMediascope = linkedMapOf(Pair("Mediascope", if (mediascope) "yes" else "no"))
        maps.add(isMediascope)
    }

    // The second key joins channel name and id; a null name is rendered as the text "null" by the
    // string template.
    val summaryMap = linkedMapOf(
        Pair(
            "summary",
            maps
        ),
        Pair(
            "$channelName:$channelId",
            listOf(
                channelTimeZoneMap,
                timeZoneUserMap,
                stream,
                displaying,
                playerTypeMap,
                qualityMap,
                modeMap
            )
        )
    )

    // The result holds just this one entry, keyed by the elapsed time as text; for example, 120
    // becomes "120".
    map[elapsedTime.toString()] = summaryMap

    return map
}
