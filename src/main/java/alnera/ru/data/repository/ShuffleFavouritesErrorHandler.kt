/*
 * Handles a throwable only by printing its stack trace.
 */
package alnera.ru.data.repository

internal object ShuffleFavouritesErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
