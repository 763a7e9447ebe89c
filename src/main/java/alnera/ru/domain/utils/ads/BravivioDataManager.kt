package alnera.ru.domain.utils.ads

import alnera.ru.domain.models.config.AdsBeatData
import alnera.ru.domain.models.config.AdsBeatGlobalData
import alnera.ru.domain.models.config.AdsBravivioPatternData
import alnera.ru.domain.models.config.AdsChannelData
import alnera.ru.domain.models.config.AdsChannelsDefaultsData
import alnera.ru.domain.models.config.AdsData

/**
 * Holds the midroll patterns and lists of the config for the player; ConfigUseCase.getMidrollsData
 * keeps them filled.
 */
class BravivioDataManager {

    var bravivioPattern: Map<String, AdsBravivioPatternData> = mapOf()

    var patterns: Map<String, AdsChannelData> = mapOf()

    var defaultPattern: AdsChannelsDefaultsData = AdsChannelsDefaultsData()

    var adsParamsForReplace: Map<String, Map<String, String>> = mapOf()

    var targetMidrolls: ArrayList<AdsData> = arrayListOf()

    var allMidrolls: ArrayList<AdsData> = arrayListOf()

    var adsBeatDataList: List<AdsBeatData> = listOf()

    var adsBeatGlobal: AdsBeatGlobalData? = null

    /**
     * Drops every pattern and list, back to the empty state.
     */
    fun clear() {
        bravivioPattern = mapOf()
        patterns = mapOf()
        defaultPattern = AdsChannelsDefaultsData()
        adsParamsForReplace = mapOf()
        targetMidrolls = arrayListOf()
        allMidrolls = arrayListOf()
        adsBeatDataList = listOf()
        adsBeatGlobal = null
    }
}
