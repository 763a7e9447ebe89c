/*
 * Turns each request callback into one UpdatePlaylistData item on the emitter, so the update
 * stream sees both success and failure as values.
 */
package alnera.ru.domain.usecases

import io.reactivex.ObservableEmitter
import alnera.ru.domain.models.ErrorData
import alnera.ru.domain.models.playlist.ChannelData
import alnera.ru.domain.requests.RequestInterface

/**
 * Passes the answer of the playlist request on to the playlist update.
 */
internal class PlaylistUpdateCallback(
    private val emitter: ObservableEmitter<UpdatePlaylistData>
) : RequestInterface<List<ChannelData>> {

    override fun onSuccess(data: List<ChannelData>) {
        emitter.onNext(UpdatePlaylistData(success = data))
    }

    /**
     * The failure goes out through onNext rather than onError, so the emitter's stream is not
     * terminated by a failed request.
     */
    override fun onFailure(errorData: ErrorData) {
        emitter.onNext(UpdatePlaylistData(errorData = errorData))
    }
}
