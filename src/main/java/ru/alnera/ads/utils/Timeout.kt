/*
 * Tracks when video and interstitial ads ended, so callers can test whether a cooldown in
 * milliseconds has passed. Video end times are stored under slot numbers in a small
 * insertion-ordered map kept at five entries. The slot counter chooses the key for saveAdEndTime
 * and bounds which keys hasVideoAdTimeoutPassed reads. A separate counter records successful
 * vitrina shows.
 */
package ru.alnera.ads.utils

import androidx.annotation.GuardedBy
import java.util.LinkedHashMap
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

object Timeout {
    private const val MAX_CACHE_SIZE = 5
    private var interstitialEndTime = -1L
    private var isInterstitialEndTimeDropped = false
    @GuardedBy("ReentrantLock") private var vitrinaSuccessCounter = 0
    private val lock: Lock = ReentrantLock()
    @GuardedBy("ReentrantLock")
    private var map = LinkedHashMap<Int, Long>()
    private var slotCounter = 0

    private fun putItemWithTime() {
        lock.withLock {
            map[slotCounter] = System.currentTimeMillis()
            AdsLogger.d(
                "ads_time_out",
                "Установлен таймаут видео рекламы ${System.currentTimeMillis()}"
            )
        }
    }

    private fun removeFirstItemIfNeeded() {
        lock.withLock {
            // Evicts the oldest-inserted entry at five or more, so the next put leaves at most
            // five; overwriting an existing key keeps its original position.
            if (map.size >= 5) {
                val r = map.entries.firstOrNull()
                r?.let {
                    map.remove(r.key)
                }
            }
        }
    }

    fun dropVideoAdEndTime() {
        AdsLogger.d("ads_time_out", "Сброс таймаута видео рекламы")
        lock.withLock {
            map.clear()
        }
    }

    fun hasInterstitialTimeoutPassed(timeout: Int): Boolean {
        AdsLogger.i(
            "ads_time_out",
            "hasInterstitialTimeoutPassed: ${(System.currentTimeMillis() - interstitialEndTime > timeout)}"
        )

        // A value of -1 means no interstitial end time was recorded, so any timeout counts as
        // passed.
        if (interstitialEndTime == -1L) {
            isInterstitialEndTimeDropped = false
            return true
        }

        val difference = System.currentTimeMillis() - interstitialEndTime
        return difference > timeout
    }

    fun hasVideoAdTimeoutPassed(timeout: Int): Boolean {
        // Latest non-zero end time among the counted slots
        var lastVideoAdTime = 0L
        // Only keys below slotCounter are read; if none is found the time stays 0, so the
        // difference is the full epoch time and the timeout passes.
        for (i in 0..slotCounter - 1) {
            if (map[i] != null && map[i]!! != 0L) {
                lastVideoAdTime = map[i]!!
            }
        }
        val r = System.currentTimeMillis() - lastVideoAdTime > timeout
        AdsLogger.i(
            "ads_time_out",
            "hasVideoTimeoutPassed: $r, System.currentTimeMillis() = ${System.currentTimeMillis()},  lastVideoAdTime = $lastVideoAdTime, timeout = $timeout"
        )
        return System.currentTimeMillis() - lastVideoAdTime > timeout
    }

    fun incrementSlotCounter() {
        lock.withLock {
            // Advances only once the current slot has a saved time: starting from 1 with no save,
            // the counter stays at 1; after saveAdEndTime stores key 1 it moves to 2, which lets
            // hasVideoAdTimeoutPassed see key 1.
            if (slotCounter == 0 || map[slotCounter] != null) {
                slotCounter += 1
            }
        }
    }

    fun incrementSuccessVitrinaCounter() {
        lock.withLock {
            vitrinaSuccessCounter += 1
        }
    }

    fun needShowVideoAfterVitrina(): Boolean {
        return vitrinaSuccessCounter != 0
    }

    fun resetSuccessVitrinaCounter() {
        lock.withLock {
            vitrinaSuccessCounter = 0
        }
    }

    fun saveAdEndTime() {
        removeFirstItemIfNeeded()
        putItemWithTime()
    }

    fun setInterstitialAdEndTime() {
        if (!isInterstitialEndTimeDropped) {
            interstitialEndTime = System.currentTimeMillis()
            AdsLogger.i(
                "ads_time_out",
                "Start interstitial ad timeout: $interstitialEndTime"
            )
        }
    }
}
