/*
 * Completes the wrapped emitter for any throwable, turning a failure into normal completion.
 */
package alnera.ru.data.repository

import io.reactivex.CompletableEmitter

internal class ChannelSaveCompleteOnError(
    private val emitter: CompletableEmitter
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        emitter.onComplete()
    }
}
