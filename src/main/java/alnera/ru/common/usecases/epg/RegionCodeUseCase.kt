package alnera.ru.common.usecases.epg

import alnera.ru.common.repositories.EpgRepository

/**
 * Passes the user's region on to the programme guide, whose loads are made for it.
 */
class RegionCodeUseCase(private val epgRepository: EpgRepository) {

    fun setRegionCode(regionCode: Int) {
        epgRepository.setRegionCode(regionCode)
    }
}
