package valvovia.errors

import kotlin.jvm.functions.Function1
import alnera.ru.domain.utils.LogD

/**
 * Error handler of the channels-by-pack request made by VideoViewModelCallback. The error is only
 * logged; the quality channel list keeps its previous value.
 */
class ChannelsByPackErrorCallback private constructor() : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        LogD.e("VideoViewModel", "channels by pack error: ${(p1 as Throwable?)?.message}")
        return Unit
    }

    companion object {
        @JvmField
        val instance = ChannelsByPackErrorCallback()
    }
}
