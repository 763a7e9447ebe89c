package alnera.ru.api.request.authorization.tv

import okhttp3.FormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface AuthorizationTVService {

    /**
     * Sends the TV pin code as the form field "pincode"; an error answer carries "message".
     */
    @POST("v4/tv/pincode")
    suspend fun sendCode(
        @HeaderMap
        headers: @JvmSuppressWildcards Map<String, String>,
        @Body body: FormBody
    ): Response<LoginInTvParser>
}
