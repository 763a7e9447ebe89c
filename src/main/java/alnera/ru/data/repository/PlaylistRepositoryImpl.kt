/*
 * Serves playlist, channel and favourites data to the app by combining RxJava streams from the
 * DAOs, the local playlist source and the config repository, and it starts playlist reloads
 * through the remote source. The channel-list and playlist streams also merge in the stored
 * validity, the user minutes setting, a ten-minute ticker and a fail counter. Because of this, the
 * mapper they hand this repository to runs again on each tick as well as on each data change.
 * Shared state lives in the companion: the cached instance, the ticker, a once-per-process
 * emergency flag and the fail-count subject. Favourites keep their order by rewriting each row's
 * sort value after a delete or a move.
 */
package alnera.ru.data.repository

import android.annotation.SuppressLint
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import alnera.ru.common.models.enums.DisplayFavouritesMode
import alnera.ru.data.Mappers
import alnera.ru.data.VpnStatusChangeReceiver
import alnera.ru.data.local.CategoriesDao
import alnera.ru.data.local.ChannelsDao
import alnera.ru.data.local.FavouritesDao
import alnera.ru.data.local.PlaylistDao
import alnera.ru.data.repository.playlist.PlaylistLocalSource
import alnera.ru.data.repository.playlist.PlaylistRemoteSource
import alnera.ru.data.repository.playlist.utils.PlaylistUtils
import alnera.ru.domain.PresetsRepository
import alnera.ru.domain.ProfileType
import alnera.ru.domain.StatisticSingleton
import alnera.ru.domain.collections.IndexedMap
import alnera.ru.domain.config.ConfigRepository
import alnera.ru.domain.models.ChannelRequestData
import alnera.ru.domain.models.ConditionsData
import alnera.ru.domain.models.FavouriteData
import alnera.ru.domain.models.playlist.CategoriesData
import alnera.ru.domain.models.playlist.ChannelData
import alnera.ru.domain.models.playlist.PlaylistData
import alnera.ru.domain.models.playlist.PlaylistItemData
import alnera.ru.domain.playlist.CurrentPlaylist
import alnera.ru.domain.playlist.PlaylistRepository
import alnera.ru.domain.requests.RequestInterface
import alnera.ru.domain.utils.DataState
import alnera.ru.domain.utils.TimeEpg
import alnera.ru.domain.utils.models.Configuration

/**
 * The internal properties can be reached by any code in the module, including the helpers below
 * that are given this instance.
 */
class PlaylistRepositoryImpl(
    private val xLHDAgent: String,
    private val presetsRepository: PresetsRepository,
    conditionsData: ConditionsData,
    private val playlistDao: PlaylistDao,
    internal val favouritesDao: FavouritesDao,
    internal val channelsDao: ChannelsDao,
    private val categoriesDao: CategoriesDao,
    private val installTs: Long,
    private val userAgent: String,
    private val statisticSingleton: StatisticSingleton,
    private val configuration: Configuration,
    private val configRepository: ConfigRepository,
    private val playlistLocalSource: PlaylistLocalSource,
    internal val playlistRemoteSource: PlaylistRemoteSource,
    private val vpnStatusChangeReceiver: VpnStatusChangeReceiver,
) : BaseRepository(presetsRepository, conditionsData), PlaylistRepository {

    init {
        // The scope is not stored anywhere, so this collection is not tied to any lifecycle here.
        // Each true emission from the VPN receiver starts a remote load, and false is ignored.
        CoroutineScope(Dispatchers.IO).launch {
            vpnStatusChangeReceiver.vpnConnectStatus.collect {
                if (it) {
                    playlistRemoteSource.loadPlaylist()
                }
            }
        }
    }

    companion object {
        /**
         * This instance is cached for the whole process and filled by the first getInstance call.
         */
        private var playlistRepository: PlaylistRepository? = null

        fun getInstance(
            xLHDAgent: String,
            presetsRepository: PresetsRepository,
            conditionsData: ConditionsData,
            playlistDao: PlaylistDao,
            favouritesDao: FavouritesDao,
            channelsDao: ChannelsDao,
            categoriesDao: CategoriesDao,
            installTs: Long,
            userAgent: String,
            statisticSingleton: StatisticSingleton,
            configuration: Configuration,
            configRepository: ConfigRepository,
            playlistLocalSource: PlaylistLocalSource,
            playlistRemoteSource: PlaylistRemoteSource,
            vpnStatusChangeReceiver: VpnStatusChangeReceiver
        ): PlaylistRepository {
            // Once an instance exists, every later call returns it and ignores all of its
            // arguments.
            playlistRepository?.let {
                return it
            }
            playlistRepository = PlaylistRepositoryImpl(
                xLHDAgent,
                presetsRepository,
                conditionsData,
                playlistDao,
                favouritesDao,
                channelsDao,
                categoriesDao,
                installTs,
                userAgent,
                statisticSingleton,
                configuration,
                configRepository,
                playlistLocalSource,
                playlistRemoteSource,
                vpnStatusChangeReceiver
            )
            return playlistRepository!!
        }

        /**
         * Flowable.interval is cold, so each subscriber gets its own timer. For example, a
         * subscriber sees 0 at once from startWith, then 0 after ten minutes, then 1 after twenty.
         */
        private val validateInterval: Flowable<Long> = Flowable.interval(10L, TimeUnit.MINUTES).startWith(0L)

        /**
         * This is set only when the emergency reload actually fires. After that, it stays true for
         * the rest of the process.
         */
        private var firstTimeValidate = false

        var failCountPublishSubject: PublishSubject<Long> = PublishSubject.create()
        /**
         * LATEST keeps only the newest count if downstream lags. startWith(0) lets combineLatest
         * emit before any failure has been published.
         */
        val failCountFlowable: Flowable<Long> = failCountPublishSubject.toFlowable(BackpressureStrategy.LATEST)
            .startWith(0L)
        var failCount = 0L
    }

    override fun isPlaylistExist(): Single<Boolean> {
        // The DAO returns a list of playlist rows. Any row counts as an existing playlist.
        return playlistDao.isPlaylistExist().map { it.isNotEmpty() }
    }

    override fun isPlaylistExistFlowable(): Flowable<Boolean> {
        return playlistDao.isPlaylistExistFlowable().map { it.isNotEmpty() }
    }

    override fun getMediascopeActivate(): Flowable<Long> {
        return playlistDao.getMediascopeActivate()
    }

    override fun getNskActivate(): Flowable<Long> {
        return playlistDao.getNskActivate()
    }

    override fun getVitrinaActivate(): Flowable<Long> {
        return playlistDao.getVitrinaActivate()
    }

    override fun getValid(): Single<Long> {
        return playlistDao.getValid()
    }

    /**
     * The checks run in priority order. A pending updatePlaylist flag is cleared before loading,
     * so the next call does not reload again, and this branch skips the isLoadingNow check.
     * Because && binds tighter than ||, the expiry test needs isPlaylistCanLoading but
     * isPlaylistNeedToBeUpdated does not, while !isLoadingNow guards both. Example: canLoading
     * false, needsUpdate true, not loading, so a load starts.
     */
    internal fun validatePlaylist(time: Long, userMinutes: Int) {
        when {
            presetsRepository.updatePlaylist -> {
                presetsRepository.updatePlaylist = false
                playlistRemoteSource.loadPlaylist()
            }

            (playlistRemoteSource.isPlaylistCanLoading() && PlaylistUtils.isPlaylistExpired(time, userMinutes) ||
                    playlistRemoteSource.isPlaylistNeedToBeUpdated()) && !playlistRemoteSource.isLoadingNow() -> {
                playlistRemoteSource.loadPlaylist()
            }
        }
    }

    private fun validateEmergencyModePlaylist() {
        // If the last playlist was not an emergency one, the flag stays false and the check
        // repeats on the next call.
        if (!firstTimeValidate && presetsRepository.isLastPlaylistWasEmergency()) {
            firstTimeValidate = true
            playlistRemoteSource.loadPlaylist()
        }
    }

    private fun saveFavouriteChannel(channelId: Int, sort: Int) {
        // The sort value is written as given. The write is fire-and-forget on the io scheduler,
        // with no error handler.
        favouritesDao.saveFavouriteChannel(FavouriteData(channelId, true, sort))
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    @SuppressLint("CheckResult")
    override fun deleteFavouriteChannel(channelId: Int) {
        // The delete and the re-read run in sequence, so the renumbering sees the list without the
        // removed id.
        favouritesDao.deleteFavouriteChannel(channelId)
            .subscribeOn(Schedulers.io())
            .subscribe({
                // After a deletion the remaining favourites are renumbered 1..n in the returned
                // order, as everywhere else. Example: remaining ids 5, 12 are saved with sort 1 and 2.
                favouritesDao.getFavouriteChannels()
                    .subscribe(
                    { sorted ->
                        sorted.forEachIndexed { position, id ->
                            saveFavouriteChannel(id, position + 1)
                        }
                    }, { error ->
                        error.printStackTrace()
                    })
            }, { error ->
                error.printStackTrace()
            })
    }

    override fun onResumeValidate() {
        val lastUserTz = presetsRepository.lastUserTz
        // A reload happens only when a stored time zone exists and differs from the current one. A
        // null lastUserTz, for example before any value was stored, never triggers a load.
        if (playlistRemoteSource.isPlaylistCanLoading() && lastUserTz != null && lastUserTz != TimeEpg.getTimeZone()) {
            playlistRemoteSource.loadPlaylist()
        }
    }

    override fun updateBySwipe(): Flow<DataState<Unit>> {
        return playlistRemoteSource.updateBySwipe()
    }

    override fun forceUpdatePlaylist(requestInterface: RequestInterface<List<ChannelData>>?) {
        // requestInterface may be null and is passed to the remote source unchanged.
        playlistRemoteSource.loadPlaylist(requestInterface)
    }

    override fun setDefaultPlaylist(
        channel0: ChannelData,
        categoriesChannel0: List<CategoriesData>,
        dateActivateV: Long?,
        dateActivateM: Long?,
        dateActivateN: Long?
    ): Completable {

        // The body runs on subscription, on whatever scheduler the caller picks. It writes the
        // playlist, then its channels, then its categories, and null activation dates are stored
        // as 0. Completable.create turns an exception thrown here into onError.
        return Completable.create { emitter ->
            val data = PlaylistData(
                listOf(channel0),
                0L,
                1L,
                "1",
                0,
                categoriesChannel0,
                dateActivateV ?: 0L,
                dateActivateM ?: 0L,
                dateActivateN ?: 0L,
                ""
            )
            playlistDao.update(data)
            channelsDao.saveChannels(data.channels)
            categoriesDao.update(data.categories)
            emitter.onComplete()
        }
    }

    override fun getChannelList(
        profileType: ProfileType,
        favouriteChannels: Boolean,
        displayFavoritesMode: Flowable<DisplayFavouritesMode>?,
    ): Flowable<DataState<List<PlaylistItemData>>> {

        // combineLatest emits only after all five sources have emitted once, then again whenever
        // any one changes. This includes every ten-minute tick and every published fail count.
        // Each combination goes to ChannelListStateMapper together with this repository.
        return Flowable.combineLatest(
            playlistLocalSource.getChannelsList(
                profileType,
                favouriteChannels,
                displayFavoritesMode
            ),
            playlistDao.getValidFlowable(),
            configRepository.getUserMinutesFlowable(),
            validateInterval,
            failCountFlowable,
            ChannelListStateMapper(favouriteChannels, this)
        )
    }

    override fun getChannelListWithoutCategories(
        profileType: ProfileType,
        favouriteChannels: Boolean,
        displayFavoritesMode: Flowable<DisplayFavouritesMode>?
    ): Flowable<DataState<List<ChannelData>>> {
        // Only the channel data of each item is kept, and category information is dropped.
        return getChannelList(profileType, favouriteChannels, displayFavoritesMode)
            .map {
                // Anything other than Data, including Loading, comes out of this mapping as
                // Error.
                if (it is DataState.Data) {
                    DataState.Success(it.item.map { it.channelData })
                } else {
                    DataState.Error(Exception("Error"))
                }
            }
    }

    override fun getPlaylist(profileType: ProfileType, favouriteChannels: Boolean): Single<CurrentPlaylist> {
        // This takes the first combined value. It signals an error if the stream completes before
        // emitting.
        return getPlaylistFlowable(profileType, favouriteChannels).firstOrError()
    }

    override fun getPlaylistFlowable(profileType: ProfileType, favouriteChannels: Boolean): Flowable<CurrentPlaylist> {
        // The emergency check runs when this method is called, not when the returned stream is
        // subscribed.
        validateEmergencyModePlaylist()

        // This combines the same five sources as getChannelList, but starts from
        // playlistLocalSource.getChannels and uses PlaylistFlowableMapper.
        return Flowable.combineLatest(
            playlistLocalSource.getChannels(profileType, favouriteChannels),
            playlistDao.getValidFlowable(),
            configRepository.getUserMinutesFlowable(),
            validateInterval,
            failCountFlowable,
            PlaylistFlowableMapper(favouriteChannels, this)
        )
    }

    override fun getChannelFlowable(channelId: String, profileType: ProfileType): Flowable<List<ChannelData>> {
        return Flowable.combineLatest(
            playlistDao.isPlaylistExistFlowable(),
            channelsDao.isChannelExistFlowable(channelId),
            categoriesDao.getCategoriesFlowable()
        ) { playlistExist: List<PlaylistData>, channelExist: List<ChannelData>, categories: List<CategoriesData> ->
            if (playlistExist.isNotEmpty() && channelExist.isNotEmpty()) {
                // A channel that exists can still give an empty list if none of its categories
                // match the profile.
                getChannelListByProfile(channelExist, categories, profileType).values.toList()
            } else {
                emptyList()
            }
        }
    }

    override fun getChannel(channelId: String, profileType: ProfileType): Single<List<ChannelData>> {
        return Single.zip(
            playlistDao.isPlaylistExist(),
            channelsDao.isChannelExist(channelId),
            categoriesDao.getCategories()
        ) { playlistExist: List<PlaylistData>, channelExist: List<ChannelData>, categories: List<CategoriesData> ->
            if (playlistExist.isNotEmpty() && channelExist.isNotEmpty()) {
                getChannelListByProfile(channelExist, categories, profileType).values.toList()
            } else {
                emptyList()
            }
        }
    }

    override fun isChannelExist(channelId: String, profileType: ProfileType): Single<Boolean> {
        return Single.zip(
            playlistDao.isPlaylistExist(),
            channelsDao.isChannelExist(channelId),
            categoriesDao.getCategories()
        ) { playlistExist: List<PlaylistData>, channelExist: List<ChannelData>, categories: List<CategoriesData> ->
            if (playlistExist.isNotEmpty() && channelExist.isNotEmpty()) {
                // This applies the same test as getChannel, reduced to whether anything is left
                // after profile filtering.
                getChannelListByProfile(channelExist, categories, profileType).size > 0
            } else {
                false
            }
        }
    }

    override fun getFirstChannelFromPlaylist(profileType: ProfileType): Single<List<ChannelData>> = Single.zip(
        channelsDao.getChannelsSingle(), categoriesDao.getCategories()
    ) { channels: List<ChannelData>, categories: List<CategoriesData> ->
        getChannelListByProfile(channels, categories, profileType).at(0)?.let { listOf(it) } ?: emptyList()
    }

    @SuppressLint("CheckResult")
    override fun getPlaylistInPlayer(
        favourites: Boolean, profileType: ProfileType
    ): Flowable<List<ChannelData>> {
        // The favourite ids come from a Single, so they are read once and stay fixed for the life
        // of this stream. Later favourite changes reach it only through re-subscription. Each
        // channel list is passed through the mappers with an empty category list, and only the
        // channel data is returned.
        return favouritesDao.getFavouriteChannels().flatMapPublisher { favouritesId ->
            channelsDao.getChannelsInPlayer(
                showFavourites = favourites, profileType = profileType, favouritesID = favouritesId
            ).map { channels ->
                Mappers.addCategoryDataToList(
                    Mappers.mapChannelsToIndexedMap(channels).values.toList(), mutableListOf<CategoriesData>()
                ).map { item -> item.channelData }
            }
        }.observeOn(Schedulers.io()).subscribeOn(Schedulers.io())
    }

    @SuppressLint("CheckResult")
    override fun isKidsChannelsAvailable(): Flowable<Boolean> {
        // This is true when the non-favourites kids view has at least one channel.
        return getPlaylistInPlayer(favourites = false, profileType = ProfileType.KIDS)
            .map { eedChannels -> eedChannels.isNotEmpty() }
    }

    override fun clearPlaylist() {
        // The delete runs on a new plain thread. The caller gets no completion or error signal.
        thread {
            playlistDao.delete()
        }
    }

    @SuppressLint("CheckResult")
    override fun updateChannel(data: ChannelRequestData): Completable {
        // The channel lookup happens inside the Completable, and ChannelSaveSubscriber receives
        // the emitter to finish it. A failed lookup still completes, so callers see success in
        // that case.
        return Completable.create { emitter ->

            channelsDao.getChannelById(data.id).observeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                .subscribe({ channel ->
                    ChannelSaveSubscriber(data, this, emitter).invoke(channel)
                }, { throwable ->
                    throwable?.printStackTrace()
                    // This avoids signalling an emitter whose subscriber has already disposed.
                    if (emitter.isDisposed.not()) {
                        emitter.onComplete()
                    }
                })

        }
    }

    // Keeps only channels that belong to a category of the profile's type
    private fun getChannelListByProfile(
        channels: List<ChannelData>, categories: List<CategoriesData>, profileType: ProfileType
    ): IndexedMap<String, ChannelData> {
        // Filtering applies only when the configuration needs categories. DEFAULT matches "basic"
        // categories and KIDS matches "kids" ones, so any other profile type matches none and
        // yields an empty map. Example: categories {3 basic, 7 kids} with KIDS give validIds [7].
        // A channel in [3, 7] is kept, and one in [3] is dropped.
        return if (configuration.needCategories) {
            val validIds = categories.filter { category ->
                profileType == ProfileType.DEFAULT && category.type == "basic" ||
                        profileType == ProfileType.KIDS && category.type == "kids"
            }.map { it.id }
            Mappers.mapChannelsToIndexedMap(
                channels.filter { channel ->
                    channel.categories.any { categoryId -> validIds.contains(categoryId) }
                }
            )
        } else Mappers.mapChannelsToIndexedMap(channels)
    }

    @SuppressLint("CheckResult")
    override fun saveFavouriteChannel(channelId: Int) {

        // A new favourite goes after the current last one: a last sort of 4 saves the channel with
        // 5. Any failure of that read, whatever its cause, saves it with sort 0 instead.
        favouritesDao.getLastFavouriteSort()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ lastSort ->
                saveFavouriteChannel(channelId, lastSort + 1)
            }, {
                saveFavouriteChannel(channelId, 0)
            })

    }

    override fun saveFavouriteChannels(channels: List<FavouriteData>) {
        // This is a bulk write with no completion or error handler, so callers are not told the
        // outcome.
        favouritesDao.updateFavourites(channels)
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    @SuppressLint("CheckResult")
    override fun shuffleFavourites(channelId: String, fromPosition: Int, toPosition: Int) {
        favouritesDao.getFavouriteChannels()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ channels ->
                val favourites = channels.toMutableList()
                // The string id is parsed to Int. A non-numeric id gives null, matches nothing,
                // and leaves the favourites unchanged.
                val index = favourites.indexOfFirst { it == channelId.toIntOrNull() }
                if (index != -1) {
                    favourites.removeAt(index)
                    // toPosition indexes the list after the removal. The elvis return cannot
                    // trigger here, because the index was found by comparing against this same
                    // parsed value.
                    favourites.add(toPosition, channelId.toIntOrNull() ?: return@subscribe)
                    // Unlike the 1..n numbering after a delete, sorts here start at 0. Example:
                    // [5, 12, 9] with 9 moved to 0 becomes [9, 5, 12], saved as sorts 0, 1 and 2.
                    favourites.forEachIndexed { position, id ->
                        saveFavouriteChannel(id, position)
                    }
                }
            }, {
                // Errors while reading the favourites are only printed. No sort values are
                // rewritten in that case.
                it.printStackTrace()
            })
    }
}
