/*
 * Retrofit declaration of the user-info GET, sent with the caller's headers. It returns the raw
 * Response, including error answers.
 */
package alnera.ru.api.request.authorization.userInfo

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap

interface UserInfoService {

    /**
     * An error answer carries "message".
     */
    @GET("v4/user/info")
    suspend fun loadUserInfo(
        @HeaderMap
        headers: @JvmSuppressWildcards Map<String, String>
    ): Response<UserInfoParser>
}
