package alnera.ru.ctv.ui.fragments.viewmodels

import android.annotation.SuppressLint
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.launch
import alnera.ru.common.usecases.authorization.SendFingerprintUseCase
import alnera.ru.common.usecases.epg.AdCodeEpgUseCase
import alnera.ru.common.usecases.epg.CurrentEpgUseCase
import alnera.ru.common.usecases.epg.RegionCodeUseCase
import alnera.ru.common.usecases.language.LanguageUseCase
import alnera.ru.ctv.ui.languages.LanguagesList
import alnera.ru.domain.PresetsRepository
import alnera.ru.domain.channel.ChannelRepository
import alnera.ru.domain.config.ConfigRepository
import alnera.ru.domain.config.ConfigUseCase
import alnera.ru.domain.models.ConditionsData
import alnera.ru.domain.models.DialogData
import alnera.ru.domain.models.OpenData
import alnera.ru.domain.nsk.NskUseCase
import alnera.ru.domain.playlist.PlaylistUseCase
import alnera.ru.domain.usecases.KidsModeUseCase
import alnera.ru.domain.usecases.MuteUseCase
import alnera.ru.domain.usecases.OnCreateUseCase
import alnera.ru.domain.usecases.PoliciesUseCase
import alnera.ru.domain.usecases.PushUseCase
import alnera.ru.domain.usecases.ReturnFromKidsUseCase
import alnera.ru.domain.usecases.StartAppUseCase
import alnera.ru.domain.usecases.TimeDiffUseCase
import alnera.ru.domain.usecases.UpdatePlaylistUseCase
import alnera.ru.domain.usecases.UserRegionUseCase
import alnera.ru.domain.usecases.onboarding.OnboardingUseCase
import alnera.ru.domain.utils.LogD
import alnera.ru.domain.utils.SingleEvent
import alnera.ru.domain.utils.ads.AdsDataManager
import alnera.ru.domain.vitrina.VitrinaUseCase
import valvovia.errors.RumUrlCollector

/**
 * State of the main screen: what to open at start or on a push, the app language, sound and the
 * ads data shared with the activity.
 */
@HiltViewModel
@SuppressLint("CheckResult")
class MainViewModel @Inject constructor(
    val configUseCase: ConfigUseCase,
    private val vitrinaUseCase: VitrinaUseCase,
    private val nskUseCase: NskUseCase,
    private val presetsRepository: PresetsRepository,
    private val conditionsData: ConditionsData,
    val adCodeEpgUseCase: AdCodeEpgUseCase,
    private val startAppUseCase: StartAppUseCase,
    private val pushUseCase: PushUseCase,
    private val kidsModeUseCase: KidsModeUseCase,
    private val onboardingUseCase: OnboardingUseCase,
    private val onCreateUseCase: OnCreateUseCase,
    private val updatePlaylistUseCase: UpdatePlaylistUseCase,
    private val policiesUseCase: PoliciesUseCase,
    val currentEpgUseCase: CurrentEpgUseCase,
    private val timeDiffUseCase: TimeDiffUseCase,
    private val userRegionUseCase: UserRegionUseCase,
    private val languageUseCase: LanguageUseCase,
    private val muteUseCase: MuteUseCase,
    private val playlistUseCase: PlaylistUseCase,
    private val returnFromKidsUseCase: ReturnFromKidsUseCase,
    private val epgTimeDiffUseCase: alnera.ru.common.usecases.epg.TimeDiffUseCase,
    val regionCodeUseCase: RegionCodeUseCase,
    private val configRepository: ConfigRepository,
    private val channelRepository: ChannelRepository,
    private val fingerprintUseCase: SendFingerprintUseCase,
    private val newPresetsRepository: alnera.ru.common.repositories.presets.PresetsRepository
) : BaseViewModel(presetsRepository) {

    /**
     * Created here and filled from the config, so the activity and its ads share one instance.
     */
    val adsDataManager = AdsDataManager()

    private val _openData = MutableLiveData<SingleEvent<OpenData>>()

    /**
     * What to open: given once per start request or push.
     */
    val openData: LiveData<SingleEvent<OpenData>>
        get() = _openData

    init {
        configUseCase.getAdsData(adsDataManager, compositeDisposable)
        // The config's RUM events URL reaches the measurement module each time it changes.
        viewModelScope.launch { configRepository.limeEventsUrl.collect(RumUrlCollector.instance) }
    }

    /**
     * Runs the app-start work once per activity creation.
     */
    fun onCreate() {
        onCreateUseCase.create()
    }

    /**
     * Resolves what to open for the intent (a push, the subscription screen, the last or the first
     * channel) and hands it to openData on the main thread. Errors are logged and open nothing. The
     * start's first channel comes again with each change of the playlist (a stream's error makes
     * one); only a different one (channel 0 once it has loaded) is opened.
     */
    fun startApp(intent: Intent?) {
        compositeDisposable.add(
            startAppUseCase.get(intent)
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { _openData.value = SingleEvent(it) },
                    { LogD.e(TAG, "start app: ${it.message}") }
                )
        )
    }

    /**
     * Opens the channel of a push that arrived while the app runs.
     */
    fun onNewIntent(intent: Intent?) {
        compositeDisposable.add(
            pushUseCase.get(intent, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { _openData.value = SingleEvent(it) },
                    { LogD.e(TAG, "push: ${it.message}") }
                )
        )
    }

    /**
     * Reopens the channel watched before the kids profile.
     */
    fun returnFromKids() {
        compositeDisposable.add(
            returnFromKidsUseCase.get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { _openData.value = SingleEvent(it) },
                    { LogD.e(TAG, "return from kids: ${it.message}") }
                )
        )
    }

    /**
     * Saves the favourites carried over from the old storage.
     */
    fun saveFavouriteChannelsList(channelIds: List<Int>) {
        channelIds.forEach { playlistUseCase.saveFavouriteChannel(it) }
    }

    val languageCode: String
        get() = languageUseCase.get().isoName

    /**
     * True only for Arabic.
     */
    val isRtl: Boolean
        get() = languageUseCase.get().isoName == LanguagesList.ARABIC.isoName

    val isMuted: Boolean
        get() = muteUseCase.isMuted()

    /**
     * When the ads' sound rule was activated, for the ads module.
     */
    val nskActivate: LiveData<Long>
        get() = nskUseCase.getNskActivate()

    val userRegion: Int
        get() = userRegionUseCase()

    /**
     * The first-run dialogs, one step at a time; [nextDialog] moves on once a step is done.
     */
    val onboarding: LiveData<SingleEvent<DialogData>>
        get() = onboardingUseCase.start()

    fun nextDialog() = onboardingUseCase.processDialogsLogic()

    fun bannerHasBeenViewed(bannerId: Int) = onboardingUseCase.bannerHasBeenViewed(bannerId)

    /**
     * The policy URLs from the config, the built-in ones when the config has none.
     */
    val privacyPolicy: LiveData<String>
        get() = policiesUseCase.getPrivacyPolicy()

    val userAgreement: LiveData<String>
        get() = policiesUseCase.getUserAgreement()

    val shareText: String
        get() = configUseCase.getShareText()

    companion object {
        private const val TAG = "MainViewModel"
    }
}
