package bravivio

import ads.timer.AdTimerListener

/**
 * The bravivio timer: each second it counts the time the bravivio has used since it was shown and
 * tells the host when the bravivio's duration is used up.
 */
class BravivioHandlerHolder(private val manager: BravivioVastManager) : Runnable {
    override fun run() {
        manager.totalOverDuration = System.currentTimeMillis() - manager.startTimeMs
        if (manager.totalOverDuration < manager.bravivioDuration) {
            manager.mainHandler?.postDelayed(this, 1000L)
        } else {
            (manager.bravivioAdsManager as AdTimerListener?)?.onBravivioFinished()
        }
    }
}
