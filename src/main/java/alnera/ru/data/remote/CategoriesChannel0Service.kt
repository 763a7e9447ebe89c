package alnera.ru.data.remote

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import alnera.ru.domain.models.playlist.CategoriesData

interface CategoriesChannel0Service {

    /**
     * The categories of the channel "0" playlist, a JSON array.
     */
    @GET("v4/categories")
    fun load(
        @HeaderMap
        headers: @JvmSuppressWildcards Map<String, String>
    ): Single<List<CategoriesData>>
}
