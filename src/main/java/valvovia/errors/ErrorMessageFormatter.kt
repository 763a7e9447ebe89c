package valvovia.errors

import alnera.ru.domain.utils.LogD

/**
 * Debug log of a message followed by the value it reports.
 */
object ErrorMessageFormatter {
    @JvmStatic
    fun logWithValue(value: Int, message: String, tag: String) {
        LogD.d(tag, message + value)
    }
}
