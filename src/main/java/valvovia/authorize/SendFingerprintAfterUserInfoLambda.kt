/*
 * Sends a fingerprint through the repository's remote source, first loading user info so the
 * fingerprint can carry the IP it reports.
 */
package valvovia.authorize

import alnera.ru.AuthorizeRepositoryImpl
import alnera.ru.common.models.RequestFingerprintData
import alnera.ru.common.utils.DataState

class SendFingerprintAfterUserInfoLambda(
    private val repository: AuthorizeRepositoryImpl,
    private val fingerprintData: RequestFingerprintData
) {

    suspend operator fun invoke() {
        when (val stateUserInfo = repository.authorizeRemoteSource.loadUserInfo()) {
            is DataState.Data -> {
                // copy keeps every other field and replaces only ip. On any non-Data state the
                // original data is sent unchanged, so a failed load still sends.
                val newFingerprintData = fingerprintData.copy(ip = stateUserInfo.item.ip)
                repository.authorizeRemoteSource.sendFingerprint(newFingerprintData)
            }
            else -> repository.authorizeRemoteSource.sendFingerprint(fingerprintData)
        }
    }
}
