package alnera.ru.domain.utils

/**
 * State of a loaded value: loading, loaded (Data; Success is the loaded value of a fresh load) or
 * failed.
 */
sealed class DataState<out T> {

    /**
     * The loaded list; an empty list while loading or after an error.
     */
    @Suppress("UNCHECKED_CAST")
    fun <E> asDataStateList(): List<E> = if (this is Data) item as List<E> else emptyList()

    open class Data<out T>(val item: T) : DataState<T>()

    class Success<out T>(val data: T) : Data<T>(data)

    object Loading : DataState<Nothing>()

    class Error(val error: Throwable? = null) : DataState<Nothing>() {

        constructor(message: String?) : this(message?.let { Exception(it) })

        val message: String?
            get() = error?.message
    }
}
