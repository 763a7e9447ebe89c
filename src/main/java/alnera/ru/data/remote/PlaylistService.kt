package alnera.ru.data.remote

import okhttp3.FormBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import alnera.ru.domain.models.playlist.PlaylistData

interface PlaylistService {

    /**
     * The whole playlist for the time zone and region given: its channels, categories and the
     * time it stays valid until. The form body carries the signed "payload" field.
     */
    @POST("v4/playlist")
    fun load(
        @HeaderMap
        headers: @JvmSuppressWildcards Map<String, String>,
        @Query("tz") tz: String,
        @Query("region") region: Int,
        @Query("install_ts") installTs: Long,
        @Body formBody: FormBody
    ): Call<PlaylistData>
}
