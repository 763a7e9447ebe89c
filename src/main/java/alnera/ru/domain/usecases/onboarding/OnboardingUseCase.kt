/*
 * Runs onboarding dialogs one at a time, in the order of dialogDataPriorities. start triggers the
 * first step and returns a LiveData of one-shot events. Each step subscribes the matching dialog
 * use case, and DialogObserver either posts a dialog to show or, on None or an error, moves on to
 * the next entry. Once a dialog is posted, nothing advances until processDialogsLogic is called
 * again from outside. Past the last entry, a final None is posted and the last profile is sent.
 */
package alnera.ru.domain.usecases.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import alnera.ru.domain.PresetsRepository
import alnera.ru.domain.models.DialogData
import alnera.ru.domain.models.DialogsConfiguration
import alnera.ru.domain.usecases.SendProfileUseCase
import alnera.ru.domain.utils.LogD
import alnera.ru.domain.utils.SingleEvent

class OnboardingUseCase(
    private val dialogsConfiguration: DialogsConfiguration,
    private val infoBannerDialogUseCase: InfoBannerDialogUseCase,
    private val geoDialogUseCase: GeoDialogUseCase,
    private val regionDialogUseCase: RegionDialogUseCase,
    private val pushDialogUseCase: PushDialogUseCase,
    private val vpnDialogUseCase: VpnDialogUseCase,
    private val whyAdsToastUseCase: WhyAdsToastUseCase,
    private val sendProfileUseCase: SendProfileUseCase,
    private val gdprDialogUseCase: GdprDialogUseCase,
    private val presetsRepository: PresetsRepository,
) {
    /**
     * Set once the index runs past the list. From then on processDialogsLogic returns at once, so
     * the finish event and the profile send happen a single time.
     */
    private var isExpired: Boolean = false
    /**
     * -1 means not started. The pre-increment in processDialogsLogic makes the first lookup use
     * index 0.
     */
    private var currentDialogIndex = -1

    private val dialogDataEvent: MutableLiveData<SingleEvent<DialogData>> = MutableLiveData()

    fun bannerHasBeenViewed(bannerId: Int) {
        infoBannerDialogUseCase.bannerHasBeenViewed(bannerId)
    }

    fun isOnboardingComplete(): Boolean {
        return isExpired
    }

    fun processDialogsLogic() {
        if (isExpired) {
            return
        }
        LogD.d("OnboardingTest", "index is ${++currentDialogIndex}")
        // getOrNull yields null past the end. For example, with three entries, the fourth call
        // looks up index 3 and ends onboarding.
        val currentDialog = dialogDataPriorities.getOrNull(currentDialogIndex)
        if (currentDialog != null) {
            when (currentDialog) {
                // Every branch subscribes the same observer. The result comes back through
                // DialogObserver, which may re-enter this method for the next index.
                DialogData.Info::class.java -> infoBannerDialogUseCase.get().subscribe(observer)
                DialogData.Gdpr::class.java -> gdprDialogUseCase.get().subscribe(observer)
                DialogData.Geo::class.java -> geoDialogUseCase.get().subscribe(observer)
                DialogData.Region::class.java -> regionDialogUseCase.get().subscribe(observer)
                DialogData.Push::class.java -> pushDialogUseCase.get().subscribe(observer)
                DialogData.Vpn::class.java -> vpnDialogUseCase.get().subscribe(observer)
                DialogData.Toast::class.java -> whyAdsToastUseCase.get().subscribe(observer)
            }
        } else {
            isExpired = true
            // The final None tells the observer of the LiveData that onboarding has finished.
            dialogDataEvent.postValue(SingleEvent(DialogData.None()))
            sendProfileUseCase.send(presetsRepository.getLastProfiler())
        }
    }

    fun start(): LiveData<SingleEvent<DialogData>> {
        // Only the first call starts the sequence. Later calls return the same LiveData without
        // resetting the index.
        if (currentDialogIndex == -1) {
            processDialogsLogic()
        }

        return dialogDataEvent
    }

    private val observer = DialogObserver()

    inner class DialogObserver : SingleObserver<DialogData> {
        override fun onSubscribe(d: Disposable) {
        }

        override fun onSuccess(dialogData: DialogData) {
            LogD.d("OnboardingTest", "onSuccess received $dialogData")
            // None means this step has nothing to show, so the next entry is tried right away.
            if (dialogData is DialogData.None) {
                processDialogsLogic()
            } else {
                dialogDataEvent.postValue(SingleEvent(dialogData))
            }
        }

        // A failing step is skipped, so onboarding continues with the next entry.
        override fun onError(e: Throwable) {
            processDialogsLogic()
        }
    }
}
