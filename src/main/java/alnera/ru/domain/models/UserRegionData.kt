package alnera.ru.domain.models

import alnera.ru.domain.models.config.RegionsData

/**
 * The regions the viewer can choose from, the one chosen (0 when none is) and the one found by
 * the viewer's IP address.
 */
class UserRegionData(
    private val userRegion: Int,
    val regionByIp: Int,
    val regions: List<RegionsData>
) {

    fun getUserRegion(): Int = userRegion

    /**
     * The region to preselect: the chosen one, else the one found by IP. 0 preselects nothing.
     */
    fun getAutoRegion(): Int = if (userRegion != 0) userRegion else regionByIp

    fun getRegionCodeList(): List<Int> = regions.map { it.code }

    /**
     * Throws NoSuchElementException when no region has this code.
     */
    fun getRegionFromRegionCode(code: Int): RegionsData = regions.first { it.code == code }
}
