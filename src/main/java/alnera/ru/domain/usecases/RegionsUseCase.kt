/*
 * Turns the config from ConfigUseCase into region data for the user. The region code and region
 * list of each config item are paired with the user region stored in PresetsRepository, which is
 * read at the moment each item is mapped. getRegions gives one result, getRegionsFlowable follows
 * every config emission, and setUserRegion writes a new choice back to the presets.
 */
package alnera.ru.domain.usecases

import io.reactivex.Flowable
import io.reactivex.Single
import alnera.ru.domain.PresetsRepository
import alnera.ru.domain.config.ConfigRepository
import alnera.ru.domain.config.ConfigUseCase
import alnera.ru.domain.models.Data
import alnera.ru.domain.models.UserRegionData
import alnera.ru.domain.models.config.ConfigData

class RegionsUseCase(
    private val configRepository: ConfigRepository,
    private val presetsRepository: PresetsRepository,
    private val configUseCase: ConfigUseCase,
) {
    fun getRegions(): Single<Data<UserRegionData>> {
        return configUseCase.getConfigOnce()
            .map {
                // Every non-Info config, Loading included, becomes Empty here, unlike in the
                // flowable variant.
                when (it) {
                    is Data.Info -> {
                        Data.Info(
                            UserRegionData(
                                userRegion = presetsRepository.getUserRegion(),
                                regionByIp = it.item.region.code,
                                regions = it.item.regions
                            )
                        )
                    }

                    else -> Data.Empty
                }
            }
    }

    fun getRegionsFlowable(): Flowable<Data<UserRegionData>> {
        return configUseCase.getConfigFlow()
            .map {
                // All three Data cases are mapped one by one, so Loading passes through to the
                // caller instead of becoming Empty.
                when (it) {
                    is Data.Info -> Data.Info(
                        UserRegionData(
                            userRegion = presetsRepository.getUserRegion(),
                            regionByIp = it.item.region.code,
                            regions = it.item.regions
                        )
                    )

                    is Data.Empty -> Data.Empty
                    is Data.Loading -> Data.Loading
                }
            }
    }

    /**
     * Returns true only when the stored region changes; the name, the ignore-region state and the
     * playlist update flag are written only in that case.
     */
    fun setUserRegion(region: Int, name: String) : Boolean {
        // A region of zero or below is compared and saved as 0. For example, -3 becomes 0, so if 0
        // is already stored nothing is written and the method returns false.
        if (presetsRepository.getUserRegion() != (if (region > 0) region else 0)) {
            presetsRepository.saveUserRegion(if (region > 0) region else 0)
            presetsRepository.saveRegionName(name)
            presetsRepository.setUserIsNotIgnoreRegion()
            presetsRepository.setUpdatePlaylist(true)
            return true
        }
        return false
    }
}
