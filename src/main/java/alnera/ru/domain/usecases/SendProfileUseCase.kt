/*
 * Sends a profile statistics event once. Region data is fetched on the io scheduler, and the
 * user's region name is looked up from it. That name is sent through StatisticSingleton together
 * with settings read from PresetsRepository and ConditionsData. The sent flag lives in the
 * companion object, so it is shared by every instance. Once one send succeeds, later calls to send
 * do nothing.
 */
package alnera.ru.domain.usecases

import android.annotation.SuppressLint
import io.reactivex.schedulers.Schedulers
import alnera.ru.domain.PresetsRepository
import alnera.ru.domain.ProfileType
import alnera.ru.domain.StatisticSingleton
import alnera.ru.domain.models.ConditionsData
import alnera.ru.domain.models.Data
import alnera.ru.domain.models.UserRegionData
import alnera.ru.domain.utils.ChannelsDisplayMods

class SendProfileUseCase(
    private val regionsUseCase: RegionsUseCase,
    private val presetsRepository: PresetsRepository,
    private val statisticSingleton: StatisticSingleton,
    private val conditionsData: ConditionsData,
    private val isoLanguage: String
) {

    @SuppressLint("CheckResult")
    fun send(profileType: ProfileType) {
        // The flag is checked only before subscribing and is set only after region data arrives.
        if (!eventWasSent) {
            regionsUseCase.getRegions()
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe {
                    when (it) {
                        is Data.Info -> {
                            // Any exception during the region lookup becomes a null region name,
                            // so the event is still sent.
                            val regionStats = try {
                                it.item.getRegionFromRegionCode(it.item.getUserRegion()).name
                            } catch (e: Exception) {
                                null
                            }

                            statisticSingleton.sendProfile(
                                !presetsRepository.getAdv(),
                                presetsRepository.getSubscriptionName(),
                                regionStats,
                                presetsRepository.getMoscowFlag(),
                                presetsRepository.isAdaptiveTheme(conditionsData.getTvMode()),
                                presetsRepository.getQuality(),
                                presetsRepository.getMobilePriority(),
                                presetsRepository.getUserTimeZone(),
                                conditionsData.getVersionName(),
                                conditionsData.getTvMode(),
                                presetsRepository.isLocationAllow(),
                                profileType,
                                isoLanguage,
                                ChannelsDisplayMods.fromInt(presetsRepository.getChannelsDisplayMode())
                            )
                            // The flag is set only on Info. An Empty result leaves it false, so a
                            // later call to send tries again.
                            eventWasSent = true
                        }
                        else -> {}
                    }
                }
        }
    }

    companion object {
        private var eventWasSent = false

        /**
         * SwitchConsumer kind 11: a received value goes to its handler.
         */
        @JvmStatic
        fun subscribeSend(value: Any?, function: kotlin.jvm.functions.Function1<Any?, Any?>) {
            // The value goes to the function unchanged, and the function's return value is
            // discarded.
            function.invoke(value)
        }
    }
}
