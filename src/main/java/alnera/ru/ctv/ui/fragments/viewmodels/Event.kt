package alnera.ru.ctv.ui.fragments.viewmodels

/**
 * A value handed out once: getContentIfNotHandled gives it to the first reader only.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    fun peekContent(): T = content
}
