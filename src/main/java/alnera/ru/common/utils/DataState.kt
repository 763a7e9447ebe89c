package alnera.ru.common.utils

/**
 * State of a loaded value: loading, loaded (Data) or failed (one of the Error kinds).
 */
sealed class DataState<out T> {

    class Data<out T>(val item: T) : DataState<T>()

    object Loading : DataState<Nothing>()

    sealed class Error : DataState<Nothing>() {

        /**
         * The server answered with an error; text is its "message".
         */
        class RequestError(val text: String) : Error()

        /**
         * The request failed before an answer: no connection, an empty body, an unreadable reply.
         */
        class NetworkError(val text: String) : Error()

        object DefaultError : Error()
    }
}
