package obvonex

import android.os.Handler
import android.os.Looper
import cuepoints.CueStorage

/**
 * Moves the scheduler's cue list, from the given index on, into its cue storage off the main
 * thread; the storage is blocked meanwhile. Then, on the main thread, an idle scheduler takes the
 * next cue.
 */
class CueLoadingTask(private val scheduler: BravivioAdsManager2) {

    fun execute(cueIndex: Long) {
        val storage = scheduler.cueStorage ?: CueStorage().also { scheduler.cueStorage = it }
        val cues = ArrayList(scheduler.cueList ?: ArrayList())
        storage.blocked = true
        Thread {
            try {
                for (i in cueIndex.toInt().coerceAtLeast(0) until cues.size) storage.add(cues[i])
            } finally {
                storage.blocked = false
            }
            Handler(Looper.getMainLooper()).post {
                if (scheduler.idle) scheduler.requestNextCue()
            }
        }.start()
    }
}
