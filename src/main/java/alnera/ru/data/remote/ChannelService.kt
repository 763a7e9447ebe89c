package alnera.ru.data.remote

import okhttp3.FormBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import alnera.ru.domain.models.ChannelRequestData

interface ChannelService {

    /**
     * The stream data of one channel. The form body carries the signed "payload" field.
     */
    @POST("v4/channel")
    fun load(
        @HeaderMap
        headers: @JvmSuppressWildcards Map<String, String>,
        @Query("id") id: String,
        @Query("tz") tz: String,
        @Query("region") region: String,
        @Query("install_ts") installTs: Long,
        @Body formBody: FormBody
    ): Call<ChannelRequestData>
}
