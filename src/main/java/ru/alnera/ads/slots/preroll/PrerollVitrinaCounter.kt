package ru.alnera.ads.slots.preroll

import androidx.annotation.GuardedBy
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

@Deprecated("В рамках задачи DEV-13645 таймаут витрины объединен с таймаутом видео рекламы, вся логика в объекте Timeout")
internal object PrerollVitrinaCounter {

    private const val MAX_CACHE_SIZE = 5

    private val lock = ReentrantLock()

    /**
     * Insertion order is kept, so the first entry is the oldest saved slot. Saving a slot again
     * only updates its time and keeps its place.
     */
    private var map = LinkedHashMap<Int, Long>() // Map<SlotId, Millis>
    private var _successCounter = 0
    private var _slotCount = 0

    /**
     * Кол-во показанных слотов
     */
    @get:GuardedBy("ReentrantLock")
    val successCounter: Int get() = _successCounter

    /**
     * Кол-во успешно загруженных слотов/витрин
     */
    var slotCounter: Int
        get() = lock.withLock { _slotCount }
        set(value) { lock.withLock { _slotCount = value } }

    /**
     * Кладет объект в [LinkedHashMap] с текущим временем
     *
     * @param slot ID слота
     */
    private fun putItemWithTime(slot: Int) {
        lock.withLock { map[slot] = System.currentTimeMillis() }
    }

    /**
     * Удаляет самый старый элемент в [LinkedHashMap]
     */
    private fun removeFirstItemIfNeeded() {
        lock.withLock {
            // When five entries are held, the oldest is dropped before the next put of a new slot,
            // so no more than five slots are remembered.
            if (map.size >= MAX_CACHE_SIZE) {
                val entry = map.entries.firstOrNull() ?: return
                map.remove(entry.key)
            }
        }
    }

    /**
     * Возвращает время показоа слота
     *
     * @param slot ID слота
     */
    fun getSlotEndTime(slot: Int): Long? {
        return lock.withLock { map[slot] }
    }

    /**
     * Инкрементирует счетчик для загруженных слотов/витрин
     */
    fun incrementSlotCounter() {
        lock.withLock {
            // Moves to the next slot only from zero or once the current slot has a saved time.
            // Otherwise the same number is reused, e.g. it stays at 1 until slot 1 is saved.
            if (_slotCount == 0 || map[_slotCount] != null) _slotCount++
        }
    }

    /**
     * Инкрементирует счетчик для показанных рекалм
     */
    fun incrementSuccessCounter() {
        lock.withLock { _successCounter++ }
    }

    /**
     * Сбрасывает счетчик для показанных рекалм
     */
    fun resetSuccessCounter() {
        lock.withLock { _successCounter = 0 }
    }

    /**
     * Утилита для сохранения слота в память
     *
     * @param slotId ID слота
     */
    fun saveSlotEndTime(slotId: Int) {
        // Eviction runs before the insert, so the map stays within MAX_CACHE_SIZE.
        lock.withLock {
            if (!map.containsKey(slotId)) removeFirstItemIfNeeded()
            putItemWithTime(slotId)
        }
    }
}
