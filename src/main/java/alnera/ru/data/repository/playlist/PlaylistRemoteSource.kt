/*
 * A load first asks wrapper.gp for a signed form body, then posts it with the time zone, region
 * and install time. It writes the answer to the playlist, category and channel tables and reports
 * the channels. loadingNow and loadedFor belong to this instance, while the failure counter is
 * static in PlaylistRepositoryImpl and published to its observers. updateBySwipe wraps one load in
 * a Flow for the caller.
 */
package alnera.ru.data.repository.playlist

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import alnera.ru.data.client.ApiClient
import alnera.ru.data.local.CategoriesDao
import alnera.ru.data.local.ChannelsDao
import alnera.ru.data.local.PlaylistDao
import alnera.ru.data.remote.PlaylistService
import alnera.ru.data.repository.PlaylistRepositoryImpl
import alnera.ru.data.requests.RequestCallback
import alnera.ru.domain.PresetsRepository
import alnera.ru.domain.models.ErrorData
import alnera.ru.domain.models.playlist.ChannelData
import alnera.ru.domain.models.playlist.PlaylistData
import alnera.ru.domain.requests.RequestInterface
import alnera.ru.domain.utils.DataState
import alnera.ru.domain.utils.LogD

/**
 * Loads the playlist from v4/playlist and stores it. One load runs at a time; failed loads are
 * counted in PlaylistRepositoryImpl.failCount, and after MAX_FAIL_COUNT failures in a row only
 * an explicit load (forced update, swipe) asks again.
 */
class PlaylistRemoteSource(
    private val xLHDAgent: String,
    private val userAgent: String,
    private val installTs: Long,
    private val presetsRepository: PresetsRepository,
    private val mainDomain: String,
    private val playlistDao: PlaylistDao,
    private val channelsDao: ChannelsDao,
    private val categoriesDao: CategoriesDao,
    private val wrapper: AWrapper,
) {

    @Volatile
    private var loadingNow = false

    /**
     * Time zone and region of the last successful load, null before the first one.
     */
    @Volatile
    private var loadedFor: Pair<String, Int>? = null

    fun isLoadingNow(): Boolean = loadingNow

    /**
     * With MAX_FAIL_COUNT at 3, a count of 2 still allows a load and a count of 3 blocks it.
     */
    fun isPlaylistCanLoading(): Boolean =
        !loadingNow && PlaylistRepositoryImpl.failCount < MAX_FAIL_COUNT

    /**
     * True when the user's time zone or region changed since the last successful load.
     */
    fun isPlaylistNeedToBeUpdated(): Boolean {
        // Before the first successful load this answers false, so a changed time zone or region is
        // not reported until one load has succeeded.
        val loaded = loadedFor ?: return false
        return loaded != requestParams()
    }

    fun loadPlaylist(requestInterface: RequestInterface<List<ChannelData>>? = null) {
        // A call made while a load runs returns at once and never calls its requestInterface;
        // updateBySwipe checks loadingNow first so its Flow is not left waiting.
        if (loadingNow) return
        loadingNow = true
        // Read once here so that loadedFor records the values actually sent, even if the presets
        // change while the request is in flight.
        val (tz, region) = requestParams()

        wrapper.gp { isAuth, body ->
            if (!isAuth) {
                // An unsigned payload is not sent and counts as a failed load, raising failCount
                // like a network error.
                onLoadFailed(ErrorData(0, "payload was not signed"), requestInterface)
                return@gp
            }
            val service = ApiClient(presetsRepository = presetsRepository, mainDomain = mainDomain)
                .getRetrofit()
                .create(PlaylistService::class.java)

            LogD.d("API_REQUESTS", "Запрос на v4/playlist [ОТПРАВЛЕН: tz - $tz, region - $region]")
            service.load(ApiClient.getHeaderMap(xLHDAgent, userAgent), tz, region, installTs, body)
                .enqueue(object : RequestCallback<PlaylistData>() {
                    override fun onSuccess(body: PlaylistData, code: Int) {
                        LogD.d("API_REQUESTS", "Запрос на v4/playlist [ПОЛУЧЕН]")
                        try {
                            // If any of these writes throws, the load is reported as failed with
                            // the answer's HTTP code, and loadedFor is not updated.
                            playlistDao.update(body)
                            categoriesDao.update(body.categories)
                            channelsDao.saveChannels(body.channels)
                        } catch (e: Exception) {
                            onLoadFailed(ErrorData(code, e.localizedMessage), requestInterface)
                            return
                        }
                        loadedFor = tz to region
                        PlaylistRepositoryImpl.failCount = 0L
                        loadingNow = false
                        requestInterface?.onSuccess(body.channels)
                    }

                    override fun onFailure(errorData: ErrorData) {
                        LogD.d("API_REQUESTS", "Запрос на v4/playlist [ОШИБКА]")
                        onLoadFailed(errorData, requestInterface)
                    }
                })
        }
    }

    /**
     * Loads once: emits Loading, then Success or Error, and completes.
     */
    fun updateBySwipe(): Flow<DataState<Unit>> = callbackFlow {
        trySend(DataState.Loading)
        if (loadingNow) {
            trySend(DataState.Error("Playlist is already loading"))
            close()
            return@callbackFlow
        }
        // loadPlaylist itself ignores the failure limit; the reset makes a failure here count from
        // one and lets automatic loads pass isPlaylistCanLoading again.
        PlaylistRepositoryImpl.failCount = 0L
        loadPlaylist(object : RequestInterface<List<ChannelData>> {
            override fun onSuccess(data: List<ChannelData>) {
                trySend(DataState.Success(Unit))
                close()
            }

            override fun onFailure(errorData: ErrorData) {
                trySend(DataState.Error(errorData.message))
                close()
            }
        })
        // Keeps the flow open until one of the callbacks closes it; callbackFlow throws if its
        // block returns without awaitClose.
        awaitClose()
    }

    private fun requestParams(): Pair<String, Int> =
        presetsRepository.getUserTimeZone() to presetsRepository.getUserRegion()

    private fun onLoadFailed(errorData: ErrorData, requestInterface: RequestInterface<List<ChannelData>>?) {
        loadingNow = false
        // Each failure is published, so observers see, for example, the step from 2 to 3 that
        // stops automatic loads.
        PlaylistRepositoryImpl.failCount++
        PlaylistRepositoryImpl.failCountPublishSubject.onNext(PlaylistRepositoryImpl.failCount)
        requestInterface?.onFailure(errorData)
    }

    companion object {
        private const val MAX_FAIL_COUNT = 3L
    }
}
