/*
 * Error handler for favourite deletion that only prints the stack trace.
 */
package alnera.ru.data.repository

internal object FavouriteDeleteErrorPrinter : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}
