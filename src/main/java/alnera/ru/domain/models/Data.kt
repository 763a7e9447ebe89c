package alnera.ru.domain.models

/**
 * The state of a loaded value: the value itself, still loading, or nothing to show.
 */
sealed class Data<out T> {

    data class Info<out T>(val item: T) : Data<T>()

    object Loading : Data<Nothing>()

    object Empty : Data<Nothing>()
}
