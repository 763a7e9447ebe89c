package alnera.ru.api.request.mute

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap

internal interface MuteService {

    /**
     * The mute mode the backend sets for the user (status, days, repeat).
     */
    @GET("v4/user/mute")
    suspend fun loadMuteMode(
        @HeaderMap
        headers: @JvmSuppressWildcards Map<String, String>
    ): Response<MuteModeParser>
}
