package alnera.ru.domain.utils

/**
 * A value meant to be handled once: get() hands it out the first time and null afterwards.
 */
class SingleEvent<T>(private val content: T) {

    private var handled = false

    fun get(): T? {
        if (handled) return null
        handled = true
        return content
    }

    /**
     * The value itself, whether or not it was already handled.
     */
    fun unwrap(): T = content
}
