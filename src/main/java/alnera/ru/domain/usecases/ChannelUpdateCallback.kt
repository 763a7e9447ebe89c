package alnera.ru.domain.usecases

import io.reactivex.ObservableEmitter
import alnera.ru.domain.models.ChannelRequestData
import alnera.ru.domain.models.ErrorData
import alnera.ru.domain.models.UpdatePlaylistDataResult
import alnera.ru.domain.requests.RequestInterface
import alnera.ru.domain.utils.getOpenData

/**
 * Passes the answer of the channel "0" request on to the playlist update as one result.
 */
internal class ChannelUpdateCallback(
    private val emitter: ObservableEmitter<UpdatePlaylistDataResult>
) : RequestInterface<ChannelRequestData?> {

    override fun onSuccess(data: ChannelRequestData?) {
        // A request that answered without a channel counts as an empty result.
        if (data == null) {
            emitter.onNext(UpdatePlaylistDataResult())
            return
        }
        emitter.onNext(
            UpdatePlaylistDataResult(
                success = data.getOpenData(),
                dateActivateV = data.dateActivateV,
                dateActivateM = data.dateActivateM,
                dateActivateN = data.dateActivateN
            )
        )
    }

    override fun onFailure(errorData: ErrorData) {
        emitter.onNext(UpdatePlaylistDataResult(errorData = errorData))
    }
}
