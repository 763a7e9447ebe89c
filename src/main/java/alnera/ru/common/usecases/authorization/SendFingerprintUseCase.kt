package alnera.ru.common.usecases.authorization

import javax.inject.Inject
import alnera.ru.common.models.RequestFingerprintData
import alnera.ru.common.repositories.AuthorizeRepository

class SendFingerprintUseCase @Inject constructor(
    private val authorizeRepository: AuthorizeRepository
) {

    /**
     * Returns at once; the device login and the send run in the background.
     */
    operator fun invoke(requestFingerprintData: RequestFingerprintData) {
        authorizeRepository.sendFingerprint(requestFingerprintData)
    }
}
