package alnera.ru.api.request.authorization.device

import retrofit2.Response
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface DeviceAuthorizationService {

    /**
     * Registers this device (identified by its X-LHD-Agent) and answers its profile and token.
     */
    @POST("device/authorize")
    suspend fun deviceAuthorize(
        @HeaderMap
        headers: @JvmSuppressWildcards Map<String, String>
    ): Response<DeviceAuthorizeParser>
}
