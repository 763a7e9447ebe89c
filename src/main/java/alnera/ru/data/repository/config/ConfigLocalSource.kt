package alnera.ru.data.repository.config

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import alnera.ru.data.local.AdsBeatDao
import alnera.ru.data.local.AdsBeatGlobalDao
import alnera.ru.data.local.AdsDao
import alnera.ru.data.local.AdsTeletargetDao
import alnera.ru.data.local.AutoPauseDao
import alnera.ru.data.local.BravivioChannelsDao
import alnera.ru.data.local.ConfigDao
import alnera.ru.data.local.PacksDao
import alnera.ru.data.local.PaymentDao
import alnera.ru.data.utils.AdsSorter
import alnera.ru.domain.models.ConditionsData
import alnera.ru.domain.models.config.BravivioChannelsData
import alnera.ru.domain.models.config.ConfigData
import alnera.ru.domain.models.config.DocsData

/**
 * The stored config. Its docs are not a column of the config table, so the ones of the last
 * config saved in this process are kept here.
 */
class ConfigLocalSource(
    private val configDao: ConfigDao,
    private val adsDao: AdsDao,
    private val conditionsData: ConditionsData,
    private val bravivioChannelsDao: BravivioChannelsDao,
    private val adsTeletargetDao: AdsTeletargetDao,
    private val autoPauseDao: AutoPauseDao,
    private val packsDao: PacksDao,
    private val paymentDao: PaymentDao,
    private val adsBeatDao: AdsBeatDao,
    private val adsBeatGlobalDao: AdsBeatGlobalDao,
) {

    @Volatile
    private var docs: DocsData = DocsData()

    /**
     * Every stored config row, re-emitted on each change; empty while none is stored.
     */
    fun getConfig(): Flowable<List<ConfigData>> = configDao.getConfigList()

    fun getDocs(): Single<DocsData> = Single.fromCallable { docs }

    /**
     * Stores the config row and its lists kept in tables of their own; the ads kept are those
     * AdsSorter lets through for this device. userMinutes is the device
     * clock ahead of the server time in the config, in minutes.
     */
    fun saveConfig(configData: ConfigData): Completable {
        val userMinutes = configData.currentTime?.let {
            ((System.currentTimeMillis() / 1000 - it.time) / 60).toInt()
        } ?: 0
        return Completable.fromAction {
            configDao.insert(configData.copy(userMinutes = userMinutes))
            docs = configData.docsData
            adsDao.replace(
                AdsSorter.getAds(configData.ads, configData.adsBravivio, configData.adsBanners, conditionsData)
            )
            packsDao.replace(configData.packs)
            paymentDao.replace(configData.payment)
            adsBeatDao.replace(configData.adsBeats)
            adsBeatGlobalDao.insert(configData.adsBeatGlobal)
        }
            .andThen(bravivioChannelsDao.replace(configData.bravivioChannels.map { BravivioChannelsData(it) }))
            .andThen(adsTeletargetDao.saveAdsTeletargetData(configData.adsTeletarget))
            .andThen(autoPauseDao.update(configData.autoPause))
    }
}
