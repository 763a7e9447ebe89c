/*
 * Declares the authorization contract: a fingerprint, profile id, email and token that can be set
 * and read, plus calls that send a fingerprint and a pin code. profileAuthorize suspends and may
 * return null.
 */
package alnera.ru.common.repositories

import kotlinx.coroutines.flow.Flow
import alnera.ru.common.models.RequestFingerprintData
import alnera.ru.common.utils.DataState

interface AuthorizeRepository {

    fun sendFingerprint(requestFingerprintData: RequestFingerprintData)
    suspend fun profileAuthorize(): Boolean?

    val fingerPrint: String?
    fun setFingerPrint(id: String)

    var profileId: Long

    fun sendPinCode(code: String): Flow<DataState<Boolean?>>

    val profileEmail: String?
    fun setProfileEmail(email: String)

    fun setProfileToken(token: String)
    fun gerProfileToken(): String?
}
