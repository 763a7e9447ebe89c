package alnera.ru.api.request.epg

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query

interface EpgService {

    /**
     * The programme guide of one channel for the time zone, region and language given.
     */
    @GET("v4/epg")
    suspend fun loadEpg(
        @HeaderMap
        headers: @JvmSuppressWildcards Map<String, String>,
        @Query("channel_id") channelId: Long,
        @Query("tz") tz: Int,
        @Query("region") region: Int,
        @Query("lang") language: String,
    ): Response<EpgParser>
}
