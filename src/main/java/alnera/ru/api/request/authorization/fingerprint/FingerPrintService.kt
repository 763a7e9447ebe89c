package alnera.ru.api.request.authorization.fingerprint

import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface FingerPrintService {

    /**
     * Sends the device fingerprint JSON; the answer holds the guid to send back as Metric-Token.
     */
    @POST("fingerprint")
    suspend fun sendFingerprint(
        @HeaderMap
        headers: @JvmSuppressWildcards Map<String, String>,
        @Body body: RequestBody
    ): Response<FingerPrintParser>
}
