package alnera.ru.domain.requests

import alnera.ru.domain.models.ErrorData

/**
 * Callback of one request: either the loaded data or the error arrives.
 */
interface RequestInterface<out T> {
    fun onSuccess(data: @UnsafeVariance T)
    fun onFailure(errorData: ErrorData)
}
