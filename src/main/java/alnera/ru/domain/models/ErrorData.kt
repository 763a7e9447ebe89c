package alnera.ru.domain.models

/**
 * Why a request failed: the HTTP or app error code and its message.
 */
data class ErrorData(
    val code: Int,
    val message: String?
)
