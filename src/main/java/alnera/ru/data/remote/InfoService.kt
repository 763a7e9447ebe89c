package alnera.ru.data.remote

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap

interface InfoService {

    /**
     * The user info text, as plain text.
     */
    @GET("v4/info")
    fun load(
        @HeaderMap
        headers: @JvmSuppressWildcards Map<String, String>
    ): Call<ResponseBody>
}
