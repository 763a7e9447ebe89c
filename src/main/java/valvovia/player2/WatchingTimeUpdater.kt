/*
 * Bundles one watching-time record from the constructor values and publishes it when the object is
 * called as a function. Each call builds a fresh WatchingTimeData and hands it to
 * WatchingTimeData.setData, so repeated calls publish the same values again.
 */
package valvovia.player2

import tv.alnera.limemetrica.base.ForeignStream
import tv.alnera.limemetrica.base.PlayerType
import tv.alnera.limemetrica.yandexMetrica.data.WatchingTimeData

class WatchingTimeUpdater(
    val id: String,
    val title: String,
    val playerType: PlayerType,
    val isForeign: Boolean,
    val isPrerollPlayed: Boolean,
    val isPrerollEnabled: Boolean,
    val isWatchStarted: Boolean,
    val channelId: String,
    val channelName: String,
    val programName: String?,
    val isAdult: Boolean,
    val isTrailer: Boolean,
    val isSubscribed: Boolean,
    val isDeviceTv: Boolean,
    val isAutoplay: Boolean
) : () -> Unit {
    override fun invoke() {
        // The foreign stream is set to ForeignUrl only for foreign content, and is null otherwise.
        val foreignStream = if (isForeign) {
            ForeignStream.ForeignUrl
        } else {
            null
        }
        // A missing program name is passed on as an empty string, so the record never holds null
        // here.
        val nameOfProgram = programName ?: ""

        // id.toLong() throws NumberFormatException if the id is not a decimal Long, and then
        // nothing is published.
        WatchingTimeData.setData(
            WatchingTimeData(
                id = id.toLong(),
                title = title,
                playerType = playerType,
                foreignStream = foreignStream,
                isPrerollPlayed = isPrerollPlayed,
                isPrerollEnabled = isPrerollEnabled,
                isWatchStarted = isWatchStarted,
                channelId = channelId,
                channelName = channelName,
                nameOfProgram = nameOfProgram,
                isAdult = isAdult,
                isTrailer = isTrailer,
                isSubscribed = isSubscribed,
                isDeviceTv = isDeviceTv,
                isAutoPlay = isAutoplay
            )
        )
    }
}
