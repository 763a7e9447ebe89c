package alnera.ru.data.remote

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query
import alnera.ru.domain.models.config.ConfigData

interface ConfigService {

    /**
     * The app config for the time zone and region given (see ConfigDataJsonAdapter for its keys).
     */
    @GET("v4/config")
    fun load(
        @HeaderMap
        headers: @JvmSuppressWildcards Map<String, String>,
        @Query("tz") tz: String,
        @Query("region") region: Int
    ): Single<ConfigData>
}
