/*
 * Fallback error handler for favourite deletion; it only prints the stack trace.
 */
package alnera.ru.data.repository

internal object FavouriteDeleteFallbackErrorPrinter : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}
