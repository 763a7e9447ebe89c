/*
 * Fetches TVIS blocks for the channel, appends them to both block lists, then starts loading.
 */
package valvovia.adtasks

import ru.alnera.ads.TvisManager

internal suspend inline fun TvisManager.TvisBlocksLoader() {
    val rollResponse = tvisRollManager?.getTvisForChannel()

    // A null response only disposes. An empty list disposes and adds nothing. Either way,
    // startLoading still runs.
    rollResponse?.let {
        if (it.isEmpty()) dispose()
        tvisBlocks.addAll(it)
        tempTvisBlocks.addAll(tvisBlocks)
    } ?: run { dispose() }
    startLoading()
}
