/*
 * Holds the player screen's state: the current channel, its current-and-next programme guide, the
 * player layout (mini or full screen), one-shot UI events, and ad and bravivio config loaded when
 * the model is created. setChannel runs on each channel selection. It records the channel in
 * presets and restarts the bravivio flow. Only when the channel id or stream time zone changes
 * does it swap the EPG source behind the mediator live data. The layout moves through
 * setDefaultOrientation, onOrientationChanged and processBackPress, plus save/restore pairs for
 * ads and picture-in-picture. Rx subscriptions sit in composite disposables that onPlayerDestroyed
 * clears, and onCleared calls it too.
 */
package alnera.ru.ctv.ui.fragments.viewmodels

import android.annotation.SuppressLint
import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import alnera.ru.common.models.epg.EpgData
import alnera.ru.common.models.epg.PairEpgData
import alnera.ru.common.usecases.epg.CurrentAndNextEpgUseCase
import alnera.ru.common.usecases.epg.CurrentEpgIdUseCase
import alnera.ru.common.usecases.epg.CurrentEpgUseCase
import alnera.ru.common.usecases.epg.CurrentVitrinaEpgIdUseCase
import alnera.ru.common.usecases.language.LanguageUseCase
import alnera.ru.common.utils.DataState
import alnera.ru.ctv.Advert.VitrinaAds.AdsModuleManager
import alnera.ru.ctv.Billing.mvvm.Billing
import alnera.ru.ctv.Constants.Enums.FavouriteAction
import alnera.ru.ctv.Constants.Enums.FavouriteScreen
import alnera.ru.ctv.Statitics.ApplicationStatisticsReporter
import alnera.ru.ctv.ui.fragments.player.PlayerUiEvents
import alnera.ru.ctv.ui.fragments.player.PlayerUiState
import alnera.ru.ctv.ui.languages.LanguagesList
import alnera.ru.ctv.ui.player.AutoPauseManager
import alnera.ru.ctv.ui.utils.mapToQueueChannelData
import alnera.ru.domain.PresetsRepository
import alnera.ru.domain.ProfileType
import alnera.ru.domain.ProfileType.DEFAULT
import alnera.ru.domain.ProfileType.KIDS
import alnera.ru.domain.ProfileType.NEW_PROFILER
import alnera.ru.domain.config.ConfigUseCase
import alnera.ru.domain.models.config.AdsBeatData
import alnera.ru.domain.models.config.AdsBeatGlobalData
import alnera.ru.domain.models.config.AdsData
import alnera.ru.domain.models.config.AdsTeletargetData
import alnera.ru.domain.models.playlist.ChannelData
import alnera.ru.domain.playlist.PlaylistUseCase
import alnera.ru.domain.usecases.AutoPauseUseCase
import alnera.ru.domain.usecases.MuteUseCase
import alnera.ru.domain.usecases.PlayerErrorUseCase
import alnera.ru.domain.usecases.PlayerPlaylistUseCase
import alnera.ru.domain.usecases.ReturnFromKidsUseCase
import alnera.ru.domain.utils.LogD
import alnera.ru.domain.utils.SingleEvent
import alnera.ru.domain.utils.ads.AdsDataManager
import alnera.ru.domain.utils.ads.BravivioDataManager
import alnera.ru.domain.utils.models.Configuration

/**
 * Hilt injects two presets repositories. The domain one is passed to BaseViewModel and serves most
 * reads and writes. The common one is used only for the display-favourites flow in getChannels.
 */
@HiltViewModel
@SuppressLint("CheckResult")
class VideoViewModel @Inject constructor(
    private val playlistUseCase: PlaylistUseCase,
    val configUseCase: ConfigUseCase,
    private val presetsRepository: PresetsRepository,
    private val billing: Billing,
    private val currentAndNextEpgUseCase: CurrentAndNextEpgUseCase,
    val currentEpgUseCase: CurrentEpgUseCase,
    private val playerErrorUseCase: PlayerErrorUseCase,
    private val muteUseCase: MuteUseCase,
    private val configuration: Configuration,
    private val adsModuleManager: AdsModuleManager,
    private val returnFromKidsUseCase: ReturnFromKidsUseCase,
    private val languageUseCase: LanguageUseCase,
    private val playerPlaylistUseCase: PlayerPlaylistUseCase,
    private val currentEpgIdUseCase: CurrentEpgIdUseCase,
    private val currentVitrinaEpgIdUseCase: CurrentVitrinaEpgIdUseCase,
    private val newPresetsRepository: alnera.ru.common.repositories.presets.PresetsRepository,
    val autoPauseUseCase: AutoPauseUseCase
) : BaseViewModel(presetsRepository) {

    /**
     * Last channel accepted by setChannel, null until the first call. While it is null,
     * onFavouriteAction changes nothing and returns its argument.
     */
    private var channel: ChannelData? = null

    /**
     * Written from an io-thread subscriber in setupBravivioEnabled. It is reset to false at the
     * start of each setup and on error.
     */
    var isBravivioEnabled = false

    /**
     * Collects whether the current channel is among the bravivio channels. Every setChannel
     * cancels and replaces it.
     */
    private var braviVioChannelsJob: Job? = null

    // хранение предыдущего состояния в случае возникновения спонсоров
    private var stateBeforeAds: PlayerUiState? = null
    /**
     * Layout saved by saveStateBeforePip, overwritten on every save. setStateBeforePip restores it
     * once and then clears it.
     */
    private var stateBeforePip: PlayerUiState? = null

    private val _uiState = MutableLiveData<PlayerUiState>()
    private val _uiEvents = MutableLiveData<SingleEvent<PlayerUiEvents>>()

    private val channels: MutableLiveData<List<ChannelData>> = MutableLiveData()
    val qualityChannels = MutableLiveData<List<String>>(emptyList())

    private val playlistDisposable = CompositeDisposable()

    private val adsCD = CompositeDisposable()
    val bravivioDataManager = BravivioDataManager()

    /**
     * Kept so it can be removed from the mediator before the next channel's source is added. The
     * Loading placeholder gives removeSource something to remove before any channel is set.
     */
    private var epgSourceLiveData: LiveData<DataState<PairEpgData>> =
        MutableLiveData(DataState.Loading)

    /**
     * Re-emits whatever the current EPG source emits. It starts as Loading, and resetChannel puts
     * it back to Loading.
     */
    val _epgLiveData = MediatorLiveData<DataState<PairEpgData>>(DataState.Loading)

    private val _cropAvailable = MutableLiveData(false)

    private val configDisposable = CompositeDisposable()

    /**
     * Changed only by setDefaultOrientation. onOrientationChanged and processBackPress read it to
     * treat KIDS specially.
     */
    var profileType: ProfileType = DEFAULT
        private set

    private val bravivioEnabledDisposable = CompositeDisposable()

    private val adsDataManager = AdsDataManager()

    /**
     * HTTP codes of a stream address that is gone or no longer allowed, as an outdated playlist gives.
     */
    private val errorCodes = listOf(403, 404, 410)

    init {
        // The manager is emptied before config fills it, so no bravivio data survives from earlier
        // use.
        bravivioDataManager.clear()

        // Fills bravivioDataManager right after it is cleared.
        configUseCase.getMidrollsData(bravivioDataManager)

        configDisposable.add(
            configUseCase.getPacksData()
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {

                    },
                    { it.printStackTrace() }
                )
        )

        Log.w("AdsDataManager", "VideoViewModel hashCode: ${adsDataManager.hashCode()}")

        // Fills adsDataManager. Its subscriptions go into adsCD, which onCleared clears but
        // onPlayerDestroyed does not, so ad data survives a player teardown.
        configUseCase.getAdsData(adsDataManager, adsCD)
    }

    /**
     * Tears down the player subscriptions first, then the ad-config ones that live for the whole
     * model.
     */
    override fun onCleared() {
        onPlayerDestroyed()
        adsCD.clear()
        super.onCleared()
    }

    fun setChannel(
        channel: ChannelData,
        profileType: ProfileType,
        lifeCycleScope: CoroutineScope,
        autoPauseManager: AutoPauseManager?
    ) {
        // The stored profile is read before it is overwritten, so the KIDS check below compares
        // against the previous selection.
        presetsRepository.setLastChannelDrmStatus(channel.drmStatus)
        val lastProfile = presetsRepository.getLastProfiler()
        presetsRepository.setLastProfiler(profileType)

        // Remembers the previous channel only on a switch from DEFAULT into KIDS. The previous
        // channel's profile is the stored one: the player's profile switch has already moved
        // this.profileType to KIDS through setDefaultOrientation.
        if (this.channel != null && profileType == KIDS && lastProfile == DEFAULT){
            returnFromKidsUseCase.setChannelIdBeforeKids(this.channel!!.id)
        }

        // Runs before the same-channel check, so reselecting the current channel still restarts
        // the bravivio flow with the new profile and manager.
        channelContainsInBraviVioChannels(
            lifeCycleScope,
            channel,
            autoPauseManager,
            profileType
        )

        // A reselection with the same id and time zone only copies the fav flag. For example,
        // channel 5 chosen again after a favourite toggle elsewhere keeps its EPG source and
        // presets untouched.
        if (this.channel?.id == channel.id && this.channel?.streamTimeZone == channel.streamTimeZone) {
            this.channel?.fav = channel.fav
            return
        } else {
            this.channel = channel
        }

        // The old source is detached first so the previous channel's guide cannot keep writing
        // into the mediator.
        _epgLiveData.removeSource(epgSourceLiveData)
        epgSourceLiveData =
            currentAndNextEpgUseCase.getAsLiveData(mapToQueueChannelData(channel))
        _epgLiveData.addSource(epgSourceLiveData) { data: DataState<PairEpgData> ->
            _epgLiveData.value = data
        }

        // Drops subscriptions held in the base class's compositeDisposable that belonged to the
        // previous channel.
        compositeDisposable.clear()
        // The last channel id is stored per profile type, so DEFAULT and KIDS each remember their
        // own.
        presetsRepository.setLastChannelId(channel.id, profileType)
        presetsRepository.setLastChannelForDebugInfo(channel.ruName + ":" + channel.id)
        presetsRepository.setLastChannelIsForeign(channel.isForeign.toString())
    }

    /**
     * Collection runs in the caller's scope, so it also ends when that scope is cancelled.
     */
    private fun channelContainsInBraviVioChannels(
        lifeCycleScope: CoroutineScope,
        channel: ChannelData,
        autoPauseManager: AutoPauseManager?,
        profileType: ProfileType
    ) {
        LogD.d("BRAVIVIO_LOGIC", "start observe mid roll channels")
        // Cancels the previous channel's flow so only the current channel drives the auto-pause
        // bravivio flag.
        braviVioChannelsJob?.cancel()

        braviVioChannelsJob = configUseCase.channelInBraviVioChannels(channelId = channel.id)
            .onEach { channelContainsInBraviVioChannels ->
                if (profileType != NEW_PROFILER) {
                    autoPauseManager?.setIsBraviVioEnabled(channelContainsInBraviVioChannels > 0)
                }

                LogD.d(
                    "BRAVIVIO_LOGIC",
                    " channelContainsInBraviVioChannels.channelId: ${channel.id}, channelId: ${channel.id} is contains: $channelContainsInBraviVioChannels"
                )
            }
            .launchIn(lifeCycleScope)
    }


    /**
     * Returns the config Single unsubscribed; the caller subscribes and disposes it.
     */
    fun getAdsBeat(channelId: String): Single<AdsBeatData> {
        return configUseCase.getAdsBeat(channelId)
    }

    fun getAdsBeatGlobal(): Single<AdsBeatGlobalData> {
        return configUseCase.getAdsBeatGlobal()
    }

    val adsTeletargetList: ArrayList<AdsTeletargetData>
        get() = adsDataManager.adsTeletargetList

    /**
     * Each call first drops the previous query and resets the flag. KIDS returns with the flag
     * still false. For other profiles the config answer arrives on an io thread.
     */
    private fun setupBravivioEnabled(channel: ChannelData, profileType: ProfileType) {
        bravivioEnabledDisposable.clear()
        isBravivioEnabled = false

        if (profileType == KIDS) return

        AdsModuleManager.isNskOwner(channel)
        bravivioEnabledDisposable.add(
            configUseCase.isBravivioEnabledForChannelId(
                channel.id
            )
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                    {
                        isBravivioEnabled = it

                        LogD.d(
                            "BRAVIVIO_LOGIC",
                            " channel ${channel.id} isBravivioEnabled $isBravivioEnabled"
                        )
                    },
                    {
                        isBravivioEnabled = false
                    }
                )
        )
    }

    /**
     * LiveDataReactiveStreams subscribes to the publisher only while the returned LiveData has
     * active observers. Each call builds a new stream for the given profile and favourites filter.
     */
    fun getChannels(
        onlyFavourite: Boolean = false,
        profileType: ProfileType
    ): LiveData<List<ChannelData>> {
        return LiveDataReactiveStreams.fromPublisher(
            playerPlaylistUseCase.getChannels(profileType, onlyFavourite, newPresetsRepository.getDisplayFavoritesFlow())
                .map { it.asDataStateList() }
        )
    }

    /**
     * The channel goes through the same mapToQueueChannelData mapping as the EPG source in
     * setChannel.
     */
    fun getCurrentEpgId(channel: ChannelData): Flow<Long> {
        return currentEpgIdUseCase(mapToQueueChannelData(channel))
    }

    fun getCurrentVitrinaEpgId(channel: ChannelData): Flow<Long> {
        return currentVitrinaEpgIdUseCase(mapToQueueChannelData(channel))
    }


    /**
     * Saves only when nothing is saved yet, so overlapping ad breaks keep the state from before
     * the first one. If the full screen was saved and a second break starts in mini, the full
     * screen is still restored.
     */
    fun saveStateBeforeAds() {
        if (stateBeforeAds == null) {
            stateBeforeAds = _uiState.value
        }
    }

    /**
     * Restores the saved layout once and clears it, so a second call without a new save does
     * nothing.
     */
    fun setStateBeforeAds() {
        if (stateBeforeAds != null) {
            _uiState.value = stateBeforeAds!!
            stateBeforeAds = null
        }
    }

    val timeDiffMs: Long
        get() = presetsRepository.getTimeDiffMs()

    /**
     * Shifts the current time back by the user's minute offset. For example, 30 minutes gives
     * 1,800,000 ms earlier. toLong comes before the multiplication so large offsets do not
     * overflow Int.
     */
    val currentTime: Long
        get() = System.currentTimeMillis() - presetsRepository.getUserMinutes().toLong() * 60 * 1000

    /**
     * Detaches the source and shows Loading, but keeps the channel. A following setChannel with
     * the same id and time zone therefore returns before any source is attached again.
     */
    fun resetChannel() {
        _epgLiveData.removeSource(epgSourceLiveData)
        _epgLiveData.value = DataState.Loading
    }

    val timeFlag: Boolean
        get() = presetsRepository.getTimerFlag()

    val showInToast: Boolean
        get() = presetsRepository.showInToast

    fun setShowInToast() {
        presetsRepository.setShowInToast()
    }

    val timerTime: Int
        get() = presetsRepository.getTimerTime()

    val cropAvailable: LiveData<Boolean>
        get() = _cropAvailable

    val teletargetAdsBlockList: ArrayList<AdsData>
        get() = adsDataManager.getTeletargetAdsBlockList()

    fun saveSelectedChannelInfo(isFirstChannelChanged: Boolean) {
        if (isFirstChannelChanged) {
            presetsRepository.setFirstChannelChanged()
        }
    }

    val tvisChannels: List<String>
        get() = presetsRepository.tvisChannels

    /**
     * Only 403, 404 and 410 are reported as a source error. Any other code, 500 for instance, is
     * ignored here.
     */
    fun onPlayerError(code: Int) {
        if (errorCodes.contains(code)) {
            playerErrorUseCase.onSourceError()
        }
    }

    /**
     * Clears the config, playlist, bravivio-enabled and base subscriptions and detaches the EPG
     * source. adsCD and braviVioChannelsJob are not touched here.
     */
    fun onPlayerDestroyed() {
        bravivioEnabledDisposable.clear()
        compositeDisposable.clear()
        _epgLiveData.removeSource(epgSourceLiveData)
        playlistDisposable.clear()
        configDisposable.clear()
    }

    val epgLiveData: LiveData<DataState<PairEpgData>>
        get() = _epgLiveData

    // текущая ави в эфире на канале
    val currentEpg: EpgData?
        get() {
            // Null while the guide is Loading or in any state other than Data.
            val data = epgLiveData.value
            return if (data is DataState.Data) data.item.currentEpg else null
        }

    val isMuted: Boolean
        get() = muteUseCase.isMuted()

    fun switchSubtitles(isSwitchOn: Boolean) {
        presetsRepository.setSubtitlesOn(isSwitchOn)
    }

    /**
     * The stored channel's flag is flipped regardless of the fav argument, and the new value is
     * returned. Statistics are sent only when a favourite is added. Removal and saving go through
     * the playlist use case.
     */
    fun onFavouriteAction(fav: Boolean): Boolean {
        var isFavourite = fav
        channel?.let { channelData ->
            channelData.fav = !channelData.fav
            isFavourite = channelData.fav

            if (isFavourite) {
                ApplicationStatisticsReporter.sendActionWithFavourite(
                    channelData,
                    FavouriteAction.ADD,
                    FavouriteScreen.PLAYER
                )
            }
            if (!isFavourite) {
                playlistUseCase.deleteFavouriteChannel(channelData.id.toInt())
            } else {
                playlistUseCase.saveFavouriteChannel(channelData.id.toInt())
            }
        }
        return isFavourite
    }

    val isSubtitlesOn: Boolean
        get() = presetsRepository.isSubtitlesOn

    /**
     * DEFAULT re-emits the present value when the profile is already DEFAULT and a state exists,
     * so observers receive it again. Otherwise splitPlayer picks MiniPlayer, and without it
     * FullScreenPlayer is used. KIDS always goes full screen. Other profiles keep the layout and
     * only update profileType.
     */
    @MainThread
    fun setDefaultOrientation(
        profileType: ProfileType = this.profileType
    ) {

        when (profileType) {
            DEFAULT -> {
                if (_uiState.value != null && this.profileType == profileType) {
                    // Повторная отправка текущего состояния
                    _uiState.value = _uiState.value
                } else {
                    _uiState.value = if (configuration.splitPlayer) {
                        PlayerUiState.MiniPlayer
                    } else {
                        PlayerUiState.FullScreenPlayer
                    }
                }
            }

            KIDS -> {
                _uiState.value = PlayerUiState.FullScreenPlayer
            }

            else -> {}
        }

        // Assigned after the when, so the DEFAULT branch compares against the previous profile.
        this.profileType = profileType
    }

    @MainThread
    fun expandFullScreenPlayer() {
        _uiState.value = PlayerUiState.FullScreenPlayer
    }

    // При повороте телефона
    @MainThread
    fun onOrientationChanged(orientation: Int) {
        Log.w("OrientationDebug", "ViewViewModel onOrientationChanged: $orientation")
        if (configuration.splitPlayer) {
            if (profileType == KIDS) {
                _uiState.value = PlayerUiState.FullScreenPlayer
                return
            }

            _uiState.value =
                if (_uiState.value == PlayerUiState.FullScreenPlayer && orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT) {
                    saveStateBeforeAds()
                    PlayerUiState.MiniPlayer
                } else {
                    // This return leaves the function, so every other case leaves _uiState
                    // unassigned.
                    return
                }

        }
    }

    fun saveStateBeforePip() {
        stateBeforePip = _uiState.value
    }

    fun setStateBeforePip() {
        if (stateBeforePip != null) {
            _uiState.value = stateBeforePip!!
            stateBeforePip = null
        }
    }

    /**
     * MiniPlayer, or no split player, sends ExitFromPlayer. Full screen drops to MiniPlayer. With
     * a split player and no state yet, nothing happens.
     */
    @MainThread
    fun processBackPress() {
        if (_uiState.value == PlayerUiState.MiniPlayer || !configuration.splitPlayer) {
            _uiEvents.value = SingleEvent(PlayerUiEvents.ExitFromPlayer)

            // Если произошло нажатие назад в медиаплеере, то нельзя возвращать состояние, которое было перед рекламой
            stateBeforeAds = null
            return
        }

        if (_uiState.value == PlayerUiState.FullScreenPlayer) {
            // Для профиля ТВ малыш выходим из просмотра, юзаем вместо FullScreenPlayer этот экран
            if (profileType == KIDS) {
                // With MiniPlayer saved, a later setStateBeforeAds brings back the mini layout
                // rather than full screen.
                stateBeforeAds = PlayerUiState.MiniPlayer
                _uiEvents.value = SingleEvent(PlayerUiEvents.ExitFromKids)
            } else {
                stateBeforeAds = null
            }

            _uiState.value = PlayerUiState.MiniPlayer
        }

    }

    @get:Deprecated(
        message = "CDN больше не используется на фронте",
        replaceWith = ReplaceWith(expression = "false")
    )
    /**
     * Always false, whatever the config says.
     */
    val isCDNFlag: Boolean
        get() = false

    /**
     * True only when the selected language's iso name equals Arabic's.
     */
    val isRtl: Boolean
        get() = languageUseCase.get().isoName == LanguagesList.ARABIC.isoName

    val isHasSubscribed: Boolean
        get() = billing.isHaveSubscription()

    val isSplitPlayer: Boolean
        get() = configuration.splitPlayer

    val uiState: LiveData<PlayerUiState>
        get() = _uiState

    val uiEvents: LiveData<SingleEvent<PlayerUiEvents>>
        get() = _uiEvents
}
