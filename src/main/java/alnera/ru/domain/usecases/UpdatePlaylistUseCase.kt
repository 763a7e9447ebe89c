/*
 * Refreshes the config and playlist and reduces them to one UpdatePlaylistDataResult stream naming
 * the channel to show. The playlist fetch runs inside Observable.create, so it starts only when
 * the result is subscribed. With a region and the split player enabled, the playlist is combined
 * with a separately loaded channel and its categories, and a channel missing from the playlist is
 * written back as the default playlist. Otherwise the first playlist channel wins, then the
 * playlist error, then an empty result.
 */
package alnera.ru.domain.usecases

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.TimeZone
import alnera.ru.domain.channel.ChannelRepository
import alnera.ru.domain.config.ConfigRepository
import alnera.ru.domain.models.ConditionsData
import alnera.ru.domain.models.Data
import alnera.ru.domain.models.UpdatePlaylistDataResult
import alnera.ru.domain.models.playlist.CategoriesData
import alnera.ru.domain.models.playlist.ChannelData
import alnera.ru.domain.playlist.PlaylistRepository
import alnera.ru.domain.repositories.CategoriesChannel0Repository

class UpdatePlaylistUseCase(
    private val playlistRepository: PlaylistRepository,
    private val configRepository: ConfigRepository,
    private val channelRepository: ChannelRepository,
    private val categoriesChannel0Repository: CategoriesChannel0Repository,
    private val conditionsData: ConditionsData
) {

    /**
     * Raw UTC offset in hours, without daylight saving; for example, 10800000 ms gives 3.0.
     */
    private val currentTz: Float get() = (TimeZone.getDefault().rawOffset.toFloat() / 60 / 60 / 1000)

    fun onResumeValidate() {
        playlistRepository.onResumeValidate()
    }

    /**
     * forceUpdateConfig runs when update is called, not on subscription. A failed playlist fetch
     * is replaced by data built from an empty list, so the playlist stream never ends the result
     * with an error.
     */
    fun update(region: Int? = null): Observable<UpdatePlaylistDataResult> {
        configRepository.forceUpdateConfig()
        val playlist: Observable<UpdatePlaylistData> = Observable.create<UpdatePlaylistData> { emitter ->
            playlistRepository.forceUpdatePlaylist(PlaylistUpdateCallback(emitter))
        }.startWith(emptyList())
            .onErrorResumeNext { _: Throwable -> Observable.just(UpdatePlaylistData(emptyList())) }

        if (region != null && conditionsData.splitPlayerAvailable) {
            // Emits an empty result first so that combineLatest can fire before the channel
            // callback answers.
            val channel: Observable<UpdatePlaylistDataResult> = Observable.create { emitter ->
                emitter.onNext(UpdatePlaylistDataResult())
                // The offset is truncated to whole hours, so 5.5 is sent as 5.
                channelRepository.loadChannel("0", currentTz.toInt().toString(), region.toString(), ChannelUpdateCallback(emitter))
            }

            val categoriesChannel0 = categoriesChannel0Repository.loadCategories()
                .toObservable()
                .startWith(emptyList())

            return Observable.combineLatest(playlist, channel, categoriesChannel0) { playlist, channel, categoriesChannel0 ->
                val success = playlist.success
                val channelFallback = channel.success
                val channelId = channelFallback?.id
                val playlistChannel: ChannelData? = success?.firstOrNull { it.id == channelId }
                var defaultChannel: ChannelData? = success?.firstOrNull()
                val category = categoriesChannel0 as? Data.Info<List<CategoriesData>>

                if (playlistChannel == null) {
                    // The requested channel is missing from the playlist: make it the default one
                    if (channelFallback != null && category != null && category.item.isNotEmpty()) {
                        // Runs on the io scheduler without being awaited by the combiner, and is
                        // started again for every combined emission while the channel stays
                        // missing.
                        playlistRepository.setDefaultPlaylist(
                            channelFallback,
                            category.item,
                            channel.dateActivateV,
                            channel.dateActivateM,
                            channel.dateActivateN
                        )
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribe()

                        defaultChannel = channelFallback
                    }
                } else {
                    defaultChannel = playlistChannel
                }

                if (defaultChannel != null) {
                    // The flag is true when the fallback channel with non-empty categories was
                    // applied, or when the playlist already held the channel.
                    UpdatePlaylistDataResult(
                        defaultChannel,
                        channelFallback != null && category != null && category.item.isNotEmpty() ||
                            playlistChannel != null
                    )
                } else if (channel.errorData != null && success != null) {
                    // A channel error is reported only when the playlist has a success list and no
                    // default channel was found.
                    UpdatePlaylistDataResult(null, false, channel.errorData)
                } else {
                    UpdatePlaylistDataResult()
                }
            }
        } else {
            // Without a region or the split player, only the playlist is used, and this stream is
            // subscribed on the io scheduler, unlike the combined branch.
            return playlist
                .map { playlist: UpdatePlaylistData ->
                    val result = playlist.success?.firstOrNull()?.let { UpdatePlaylistDataResult(it) }

                    // When the playlist has no first channel, this falls back to the playlist
                    // error, then to an empty result.
                    result ?: playlist.errorData
                        ?.let { UpdatePlaylistDataResult(null, false, it) }
                        ?: UpdatePlaylistDataResult()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
        }
    }
}
