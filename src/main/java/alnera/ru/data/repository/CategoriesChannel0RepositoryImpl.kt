/*
 * Loads the category list through Retrofit as an RxJava Single. Success is wrapped in Data.Info,
 * and any failure becomes Data.Empty, so subscribers never receive an error. Each call builds a
 * fresh service and sends the agent headers, and the request is logged when it is sent, received
 * or failed.
 */
package alnera.ru.data.repository

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import alnera.ru.data.client.ApiClient
import alnera.ru.data.remote.CategoriesChannel0Service
import alnera.ru.domain.PresetsRepository
import alnera.ru.domain.models.ConditionsData
import alnera.ru.domain.models.Data
import alnera.ru.domain.models.playlist.CategoriesData
import alnera.ru.domain.repositories.CategoriesChannel0Repository
import alnera.ru.domain.utils.LogD

class CategoriesChannel0RepositoryImpl(
    private val xLHDAgent: String,
    private val rfcUserAgent: String,
    private val presetsRepository: PresetsRepository,
    private val mainDomain: String,
    conditionsData: ConditionsData
) : BaseRepository(presetsRepository, conditionsData), CategoriesChannel0Repository {
    private fun mapCategoriesResponse(it: List<CategoriesData>): Data<List<CategoriesData>> {
        LogD.d("API_REQUESTS", "Запрос на v4/categories [ПОЛУЧЕН]")
        return Data.Info(it)
    }

    /**
     * The throwable is dropped after logging, so callers cannot tell a network failure from a
     * parsing one.
     */
    private fun mapCategoriesError(it: Throwable): Data.Empty {
        LogD.d("API_REQUESTS", "Запрос на v4/categories [ОШИБКА]")
        return Data.Empty
    }

    override fun loadCategories(): Single<Data<List<CategoriesData>>> {

        // A new client and service are built on every call from the current presetsRepository and
        // mainDomain.
        val service =
            ApiClient(presetsRepository = presetsRepository, mainDomain = mainDomain).getRetrofit()
                .create(CategoriesChannel0Service::class.java)

        LogD.d("API_REQUESTS", "Запрос на v4/categories [ОТПРАВЛЕН]")

        // Both subscription and downstream delivery run on the io scheduler, so UI callers must
        // switch threads themselves.
        return service.load(
            headers = ApiClient.getHeaderMap(
                xLHDAgent = xLHDAgent,
                rfcUserAgent = rfcUserAgent,
            )
        )
            .map { mapCategoriesResponse(it) }
            .onErrorReturn { mapCategoriesError(it) }
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
    }
}
