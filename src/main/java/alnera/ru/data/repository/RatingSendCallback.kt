/*
 * Callback for a Void-bodied request whose failure and success handlers both do nothing.
 */
package alnera.ru.data.repository

import alnera.ru.data.requests.RequestCallback
import alnera.ru.domain.models.ErrorData

class RatingSendCallback : RequestCallback<Void>() {
    override fun onFailure(errorData: ErrorData) = Unit

    override fun onSuccess(body: Void, code: Int) = Unit
}
