/*
 * Implements AuthorizeRepository by passing stored values through to AuthorizeLocalSource and
 * network calls through to AuthorizeRemoteSource. Most members delegate directly. sendFingerprint
 * and sendPinCode move their work onto Dispatchers.IO: the first launches a coroutine and returns
 * at once, and the second returns a flow that runs the request when collected.
 */
package alnera.ru

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import alnera.ru.common.models.RequestFingerprintData
import alnera.ru.common.repositories.AuthorizeRepository
import alnera.ru.common.utils.DataState

class AuthorizeRepositoryImpl @Inject constructor(
    internal val authorizeRemoteSource: AuthorizeRemoteSource,
    private val authorizeLocalSource: AuthorizeLocalSource
) : AuthorizeRepository {
    override suspend fun profileAuthorize(): Boolean {
        return authorizeRemoteSource.loginDevice()
    }

    override fun gerProfileToken(): String? {
        return authorizeLocalSource.gerProfileToken()
    }

    /**
     * Returns before any request runs. The scope is created per call and its Job is not kept, so
     * the caller cannot cancel or await this work.
     */
    override fun sendFingerprint(
        requestFingerprintData: RequestFingerprintData
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            authorizeRemoteSource.loadUserInfo()

            // The fingerprint is sent only when device login returns true, which happens after the
            // header token and profile values have been written.
            val auth = authorizeRemoteSource.loginDevice()

            if (auth){
                authorizeRemoteSource.sendFingerprint(requestFingerprintData)
            }
        }
    }

    override fun setFingerPrint(id: String) {
        authorizeLocalSource.setFingerPrint(id)
    }

    override val fingerPrint: String?
        get() = authorizeLocalSource.getFingerPrint()


    /**
     * Each collection sends the pin code again and emits exactly one value: Data(true) on success,
     * or the RequestError or NetworkError returned by the remote source. flowOn runs the request
     * on IO while the collector keeps its own context.
     */
    override fun sendPinCode(code: String): Flow<DataState<Boolean>> = flow {
        val dataStateError: DataState.Error? = authorizeRemoteSource.sendPinCode(code)

        val dataState = if (dataStateError == null) {
            DataState.Data(true)
        } else {
            dataStateError
        }

        emit(dataState)
    }
        .flowOn(Dispatchers.IO)

    override fun setProfileEmail(email: String) {
        authorizeLocalSource.setProfileEmail(email)
    }

    override val profileEmail: String?
        get() = authorizeLocalSource.getProfileEmail()

    /**
     * Reads 0 when no id is stored, and the setter writes through apply() like the other setters.
     */
    override var profileId: Long
        get() = authorizeLocalSource.getProfileId()
        set(id) = authorizeLocalSource.setProfileId(id)

    override fun setProfileToken(token: String) {
        authorizeLocalSource.setProfileToken(token)
    }
}
