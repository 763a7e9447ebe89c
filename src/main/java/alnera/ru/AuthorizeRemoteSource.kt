/*
 * Sends authorization requests: user info, device login, device fingerprint and TV pin code. None
 * of the public methods throws. An unsuccessful HTTP response becomes DataState.Error.RequestError
 * carrying the "message" field of the JSON error body. Any exception becomes NetworkError, false,
 * or a log line. loginDevice and sendFingerprint store their results in AuthorizeLocalSource.
 * loginDevice also puts the token into the header map from ApiClientConfig, and loadUserInfo and
 * sendPinCode pass that map to their services.
 */
package alnera.ru

import android.util.Log

import javax.inject.Inject

import alnera.ru.api.models.ApiClientConfig
import alnera.ru.api.request.authorization.device.DeviceAuthorizationService
import alnera.ru.api.request.authorization.fingerprint.FingerPrintService
import alnera.ru.api.request.authorization.tv.AuthorizationTVService
import alnera.ru.api.request.authorization.userInfo.UserInfoParser
import alnera.ru.api.request.authorization.userInfo.UserInfoService
import alnera.ru.common.models.RequestFingerprintData
import alnera.ru.common.utils.DataState
import alnera.ru.mappers.toJsonObject

import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

/**
 * Every method catches Exception, so a failed !! or JSON parse lands in the same branch as an I/O
 * failure.
 */
@Suppress("TooGenericExceptionCaught")
class AuthorizeRemoteSource @Inject constructor(
    private val apiClientConfig: ApiClientConfig,
    private val deviceAuthorizationService: DeviceAuthorizationService,
    private val authorizeLocalSource: AuthorizeLocalSource,
    private val authorizationTVService: AuthorizationTVService,
    private val fingerPrintService: FingerPrintService,
    private val userInfoService: UserInfoService,
) {

    suspend fun loadUserInfo(): DataState<UserInfoParser> {
        return try {
            val response = userInfoService.loadUserInfo(apiClientConfig.getHeadersMap())

            if (response.isSuccessful) {
                // A successful response with no body throws here, and the catch below reports it
                // as NetworkError.
                DataState.Data(response.body()!!)
            } else {
                val error = response.errorBody()!!.string()
                // The error body must be a JSON object with a "message" key. Otherwise JSONObject
                // throws, and the result becomes NetworkError instead of RequestError.
                val errorText = JSONObject(error).get("message").toString()
                DataState.Error.RequestError(errorText)
            }
        } catch (requestException: Exception) {
            // A null localizedMessage becomes an empty string.
            DataState.Error.NetworkError(requestException.localizedMessage ?: "")
        }
    }

    /**
     * Returns true only after all four writes succeed. They happen in order (header, id, email,
     * token), so a null email, for example, leaves the header and profile id already written.
     */
    suspend fun loginDevice(): Boolean {
        return try {
            val deviceAuthorization = deviceAuthorizationService.deviceAuthorize(
                apiClientConfig.getHeadersMap()
            )
            // Writes the token under "X-Token" into the map returned by getHeadersMap().
            apiClientConfig.getHeadersMap()["X-Token"] = deviceAuthorization.body()?.token!!
            authorizeLocalSource.setProfileId(deviceAuthorization.body()?.profileId!!)
            authorizeLocalSource.setProfileEmail(deviceAuthorization.body()?.email!!)
            authorizeLocalSource.setProfileToken(deviceAuthorization.body()?.token!!)
            true
        } catch (requestException: Exception) {
            // Any exception, including a !! on a missing body or field, returns false, and values
            // already written stay in place.
            false
        }
    }

    suspend fun sendFingerprint(requestFingerprintData: RequestFingerprintData) {
        try {
            val requestBody = requestFingerprintData.toJsonObject()
                .toString()
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

            // Sends the stored guid as "Metric-Token" when one exists. Before the first successful
            // call getFingerPrint() is null, so the headers are an empty map.
            val headers = authorizeLocalSource.getFingerPrint()?.let { guidToken ->
                mapOf("Metric-Token" to guidToken)
            }.orEmpty()

            val fingerprintResponse =
                fingerPrintService.sendFingerprint(headers, requestBody)
            // Replaces the stored guid with the one returned, and the next call sends that new
            // guid.
            authorizeLocalSource.setFingerPrint(fingerprintResponse.body()!!.guid)
        } catch (requestException: Exception) {
            // A failure is only logged: the caller gets no signal, and the stored guid stays
            // unchanged.
            Log.i("sendFingerprint", requestException.localizedMessage ?: "")
        }
    }

    /**
     * Returns null on success and an error otherwise. The repository turns null into Data(true).
     */
    suspend fun sendPinCode(code: String): DataState.Error? {
        return try {
            // Sends the code as the form field "pincode".
            val requestBody = FormBody.Builder()
                .add("pincode", code)
                .build()
            val response = authorizationTVService.sendCode(
                apiClientConfig.getHeadersMap(), requestBody
            )

            if (!response.isSuccessful) {
                val error = response.errorBody()!!.string()
                val errorText = JSONObject(error).get("message").toString()
                DataState.Error.RequestError(errorText)
            } else {
                null
            }

        } catch (requestException: Exception) {
            DataState.Error.NetworkError(requestException.localizedMessage ?: "")
        }

    }
}
