package alnera.ru.data.remote

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query
import alnera.ru.data.models.InfoBannerWrapper

interface InfoBannerService {

    /**
     * The current info banner other than the one with id exceptId, under the key "info".
     */
    @GET("v4/banner")
    fun load(
        @HeaderMap
        headers: @JvmSuppressWildcards Map<String, String>,
        @Query("except") exceptId: Int
    ): Single<InfoBannerWrapper>
}
