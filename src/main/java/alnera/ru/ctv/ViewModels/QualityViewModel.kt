package alnera.ru.ctv.ViewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import kotlin.jvm.functions.Function1

import alnera.ru.domain.PresetsRepository
import alnera.ru.domain.Trigger
import alnera.ru.domain.config.ConfigUseCase
import alnera.ru.domain.models.config.PacksChannelData

import valvovia.callbacks3.IgnoreErrorHandler
import valvovia.callbacks3.PacksListHandler
import valvovia.callbacks3.SwitchConsumer

/**
 * Data of the quality dialog: the channels of the first pack, whose Full HD quality needs a
 * subscription, and the user's subscription state. destroy() ends the loading.
 */
class QualityViewModel(
    val configUseCase: ConfigUseCase,
    private val presetsRepository: PresetsRepository
) {

    /**
     * Filled from an io thread by PacksListHandler, so it is posted.
     */
    val qualityChannels = MutableLiveData<List<PacksChannelData>>()

    val channelsWithPremiumQuality: LiveData<List<PacksChannelData>>
        get() = qualityChannels

    private val disposables = CompositeDisposable()

    init {
        // The pack list arrives through a kind-0 consumer, then PacksListHandler loads the first
        // pack's channels; load errors leave the list empty.
        disposables.add(
            configUseCase.getPacksData()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                    SwitchConsumer(0, PacksListHandler(this, 1)),
                    SwitchConsumer(2, IgnoreErrorHandler.UNIT_HANDLER_0 as Function1<Any?, Any?>)
                )
        )
    }

    fun isHaveSubscription(): Boolean = presetsRepository.isHasSubscription()

    fun completeTrigger(trigger: Trigger) {
        presetsRepository.completeTrigger(trigger)
    }

    fun destroy() {
        disposables.clear()
    }

    companion object {
        /**
         * Hands a loaded pack list to its handler.
         */
        @JvmStatic
        fun subscribeQuality(value: Any?, function: Function1<Any?, Any?>) {
            function.invoke(value)
        }

        @JvmStatic
        fun handlePacksList(handler: PacksListHandler, value: Any?) {
            handler.invoke(value)
        }
    }
}
