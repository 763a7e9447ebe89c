package valvovia.tasks

import bravivio.BravivioVastManager
import bravivio.VastAdEventListener

/**
 * The mid-roll VAST manager's posted tasks. Task 0 (a cue's delayed playback) starts loading the
 * block's first ads; task 1 (after an ad resumed) runs the manager's pending task.
 */
class VastManagerTask(private val manager: BravivioVastManager, private val task: Int) : Runnable {
    override fun run() {
        when (task) {
            0 -> manager.loadFirstAds()
            1 -> VastAdEventListener.runManagerTask(manager)
        }
    }
}
