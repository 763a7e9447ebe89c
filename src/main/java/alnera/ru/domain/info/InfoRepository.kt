package alnera.ru.domain.info

import alnera.ru.domain.requests.RequestInterface

/**
 * Loads the user info text from the backend.
 */
interface InfoRepository {
    fun loadInfo(requestInterface: RequestInterface<String>? = null)
}
