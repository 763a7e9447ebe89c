/*
 * Fetches the user info text from v4/info and passes it, as one string, to an optional callback.
 * Each loadInfo call builds a fresh Retrofit client from the presets and main domain, sends the
 * agent headers and enqueues the call, so the answer arrives later on the callback, not as a
 * return value.
 */
package alnera.ru.data.repository

import okhttp3.ResponseBody
import alnera.ru.data.client.ApiClient
import alnera.ru.data.remote.InfoService
import alnera.ru.data.requests.RequestCallback
import alnera.ru.domain.PresetsRepository
import alnera.ru.domain.info.InfoRepository
import alnera.ru.domain.models.ConditionsData
import alnera.ru.domain.models.ErrorData
import alnera.ru.domain.requests.RequestInterface
import alnera.ru.domain.utils.LogD

class InfoRepositoryImpl(
    private val xLHDAgent: String,
    private val rfcUserAgent: String,
    private val presetsRepository: PresetsRepository,
    private val mainDomain: String,
    conditionsData: ConditionsData
) : BaseRepository(presetsRepository, conditionsData), InfoRepository {

    override fun loadInfo(requestInterface: RequestInterface<String>?) {
        val service = ApiClient(presetsRepository = presetsRepository, mainDomain = mainDomain).getRetrofit()
            .create(InfoService::class.java)

        LogD.d("API_REQUESTS", "Запрос на v4/info [ОТПРАВЛЕН]")
        service.load(ApiClient.getHeaderMap(xLHDAgent, rfcUserAgent))
            .enqueue(object : RequestCallback<ResponseBody>() {
                override fun onSuccess(body: ResponseBody, code: Int) {
                    LogD.d("API_REQUESTS", "Запрос на v4/info [ПОЛУЧЕН]")
                    // string() reads the whole body at once and can be called only once; with a
                    // null requestInterface the text is dropped.
                    requestInterface?.onSuccess(body.string())
                }

                override fun onFailure(errorData: ErrorData) {
                    LogD.d("API_REQUESTS", "Запрос на v4/info [ОШИБКА]")
                    requestInterface?.onFailure(errorData)
                }
            })
    }
}
