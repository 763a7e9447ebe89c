/*
 * Decides which channel to open first and emits it as OpenData. A playlist-existence check starts
 * the chain, and a failed check is treated as false. When the user region is 0 and channel0Enabled
 * is set, the stored playlist, a remote load of channel "0" and the channel-0 categories are
 * joined with combineLatest, and the choice is recomputed on every new value. In every other case
 * it waits for the first non-empty stored playlist and opens that playlist's first channel.
 * getWithTimeout runs the default path under a two-second limit.
 */
package alnera.ru.domain.usecases

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import alnera.ru.domain.PresetsRepository
import alnera.ru.domain.ProfileType
import alnera.ru.domain.channel.ChannelRepository
import alnera.ru.domain.models.ChannelRequestData
import alnera.ru.domain.models.Data
import alnera.ru.domain.models.ErrorData
import alnera.ru.domain.models.OpenData
import alnera.ru.domain.models.playlist.CategoriesData
import alnera.ru.domain.models.playlist.ChannelData
import alnera.ru.domain.playlist.CurrentPlaylist
import alnera.ru.domain.playlist.PlaylistRepository
import alnera.ru.domain.repositories.CategoriesChannel0Repository
import alnera.ru.domain.requests.RequestInterface
import alnera.ru.domain.utils.getOpenData
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class OpenFirstChannelUseCase(
    private val playlistRepository: PlaylistRepository,
    private val channelRepository: ChannelRepository,
    private val presetsRepository: PresetsRepository,
    private val categoriesChannel0Repository: CategoriesChannel0Repository,
) {

    /**
     * Wraps the playlist so that a missing playlist can still travel as a non-null Rx item.
     */
    data class PlaylistObservable(
        val currentPlaylist: CurrentPlaylist?
    )

    /**
     * Carries the channel-0 response. The all-null instance stands for "not loaded yet".
     */
    data class ChannelObservable(
        val channelData: ChannelData?,
        var dateActivateV: Long?,
        var dateActivateM: Long?,
        var dateActivateN: Long?,
    )

    private fun getCurrentTz(): Float {
        /**
         * Converts the raw offset in milliseconds, which excludes daylight saving, to hours. For
         * example, +3:00 is 10,800,000 ms and becomes 3.0, while +5:30 becomes 5.5.
         */
        return (TimeZone.getDefault().rawOffset / 60f / 60f / 1000)
    }

    fun get(
        channel0Enabled: Boolean = false,
    ): Observable<OpenData> {
        // The Boolean is not read by either branch. Only its arrival starts the decision.
        return playlistRepository.isPlaylistExistFlowable().firstOrError().onErrorReturn { false }
            .flatMapObservable {
                if (
                    presetsRepository.getUserRegion() == 0 && channel0Enabled
                ) {
                    // An empty startWith list prepends nothing. An error is replaced by one null
                    // playlist, so the combination can still produce a result.
                    val playlistObservable = playlistRepository.getPlaylistFlowable(ProfileType.DEFAULT, false).map {
                            PlaylistObservable(it)
                        }.toObservable().startWith(listOf<PlaylistObservable>())
                        .onErrorResumeNext { _: Throwable ->
                            Observable.just(PlaylistObservable(null))
                        }

                    // Emits the all-null value at once, then one more value only if the load
                    // succeeds. The emitter is never completed, and a failure adds nothing, so the
                    // channel stays at the all-null value.
                    val channelObservable: Observable<ChannelObservable> =
                        Observable.create { emitter ->
                            emitter.onNext(ChannelObservable(null, null, null, null))

                            var currentTz = getCurrentTz()

                            channelRepository.loadChannel(
                                "0",
                                currentTz.toInt().toString(),
                                null,
                                object : RequestInterface<ChannelRequestData> {
                                    override fun onFailure(errorData: ErrorData) {
                                        // empty
                                    }

                                    override fun onSuccess(data: ChannelRequestData) {
                                        emitter.onNext(
                                            ChannelObservable(
                                                channelData = data.getOpenData(),
                                                dateActivateV = data.dateActivateV,
                                                dateActivateM = data.dateActivateM,
                                                dateActivateN = data.dateActivateN,
                                            )
                                        )
                                    }
                                }
                            )
                        }

                    // As with the playlist, the empty startWith adds no item. No result appears
                    // until the categories source emits.
                    val categoriesChannel0Observable =
                        categoriesChannel0Repository.loadCategories().toObservable()
                            .startWith(listOf<Data<List<CategoriesData>>>())

                    // combineLatest emits only after all three sources have produced a value.
                    // After that, it reruns this block whenever any one of them emits again.
                    Observable.combineLatest(
                        playlistObservable,
                        channelObservable,
                        categoriesChannel0Observable
                    ) { playlist: PlaylistObservable, channel: ChannelObservable, categoriesChannel0: Data<List<CategoriesData>> ->
                        val tvChannelFromPlaylist =
                            playlist.currentPlaylist?.channels?.firstOrNull { it.id == channel.channelData?.id }
                        val defaultChannelData = channel.channelData
                        val defaultFirstChannel = playlist.currentPlaylist?.channels?.firstOrNull()

                        val categoriesChannel0Filled = categoriesChannel0 as? Data.Info

                        // The order of choice is a playlist channel whose id matches channel 0,
                        // then the remote channel 0 when non-empty categories exist, then the
                        // playlist's first channel, otherwise nothing. For example, an empty
                        // playlist with channel 0 loaded and two categories picks the remote
                        // channel.
                        val channelData =
                            when {
                                tvChannelFromPlaylist != null -> tvChannelFromPlaylist
                                defaultChannelData != null && categoriesChannel0Filled != null && categoriesChannel0Filled.item.isNotEmpty() -> {
                                    // Saves channel 0 and its categories as the default playlist
                                    // on the io scheduler without waiting for the result. The
                                    // subscription is not kept, and the save runs again each time
                                    // this case is chosen.
                                    playlistRepository.setDefaultPlaylist(
                                        tv = defaultChannelData,
                                        categories = categoriesChannel0Filled.item,
                                        dateActivateV = channel.dateActivateV,
                                        dateActivateM = channel.dateActivateM,
                                        dateActivateN = channel.dateActivateN
                                    )
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(Schedulers.io())
                                        .subscribe()

                                    defaultChannelData
                                }

                                defaultFirstChannel != null -> defaultFirstChannel
                                else -> null
                            }

                        if (channelData != null)
                            // The cast gives both branches the common OpenData type.
                            OpenData.OpenFirstChannel(channelData) as OpenData
                        else
                            OpenData.DoNothing
                    }
                } else {
                    // The filter drops playlists with null or empty channel lists, so the first()
                    // below only sees non-empty lists. firstOrError takes one match and then
                    // completes.
                    playlistRepository.getPlaylistFlowable(
                        ProfileType.DEFAULT, false
                    ).filter {
                        it.channels?.isNotEmpty() == true
                    }.map {
                        OpenData.OpenFirstChannel(
                            it.channels!!.first()
                        ) as OpenData
                    }.firstOrError().toObservable()
                }
            }
    }


    /**
     * Always uses the default path, because channel0Enabled is false by default. It fails with a
     * timeout error if no item arrives within 2 seconds.
     */
    fun getWithTimeout(): Observable<OpenData> {
        return get()
            .timeout(2, TimeUnit.SECONDS)
    }
}
