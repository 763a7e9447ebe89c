package alnera.ru.data.repository

import alnera.ru.data.requests.RequestCallback
import alnera.ru.domain.models.ChannelRequestData
import alnera.ru.domain.models.ErrorData
import alnera.ru.domain.requests.RequestInterface
import alnera.ru.domain.utils.LogD

/**
 * Answer of v4/channel: the fresh stream data is written to the stored channel, then handed to
 * requestInterface, which may be null.
 */
internal class ChannelCallback(
    private val repository: ChannelRepositoryImpl,
    private val requestInterface: RequestInterface<ChannelRequestData?>?
) : RequestCallback<ChannelRequestData>() {

    override fun onSuccess(body: ChannelRequestData, code: Int) {
        LogD.d("API_REQUESTS", "Запрос на v4/channel [ПОЛУЧЕН: channelId - ${body.id}]")
        repository.playlistRepository.updateChannel(body).subscribe()
        requestInterface?.onSuccess(body)
    }

    override fun onFailure(errorData: ErrorData) {
        LogD.d("API_REQUESTS", "Запрос на v4/channel [ОШИБКА]")
        requestInterface?.onFailure(errorData)
    }
}
