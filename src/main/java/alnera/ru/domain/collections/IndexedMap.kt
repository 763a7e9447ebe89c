package alnera.ru.domain.collections

/**
 * Insertion-ordered map whose values can also be read by position.
 */
class IndexedMap<K, V>(map: Map<K, V> = emptyMap()) : LinkedHashMap<K, V>(map) {

    /**
     * The value at the given position in insertion order, or null outside the map.
     */
    fun at(index: Int): V? = values.elementAtOrNull(index)
}
