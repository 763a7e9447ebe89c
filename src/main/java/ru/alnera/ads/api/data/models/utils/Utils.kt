package ru.alnera.ads.api.data.models.utils

internal object Utils {
    /**
     * True when now, shifted by timeDiff milliseconds, lies in [start, stop), both in Unix seconds.
     */
    fun itIsCurrentTimeProgram(start: Long, stop: Long, timeDiff: Long): Boolean {
        val now = (System.currentTimeMillis() + timeDiff) / 1000
        return now in start until stop
    }
}
