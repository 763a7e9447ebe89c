/*
 * Turns ad and init events into two-level maps: the outer key is the ad type or a fixed init
 * label, the inner key is the action, and the value is "channelName:channelId". Each map is then
 * logged and reported under the event name DAT. Exceptions from logging or reporting are caught
 * and printed, not passed to callers.
 */
package ru.alnera.ads.statistic

import ru.alnera.ads.models.DataSlot
import ru.alnera.ads.statistic.enums.dat.DatAction
import ru.alnera.ads.statistic.enums.dat.DatAdType
import ru.alnera.ads.statistic.enums.dat.DatInit
import ru.alnera.ads.utils.AdsLogger
import tv.alnera.limemetrica.LimeMetrica

object DatReporter {

    private fun sendEvent(eventMap: HashMap<String, Any>) {
        try {
            AdsLogger.e("ads_dat_statistic", "DAT : $eventMap")
            LimeMetrica.reportEvent("DAT", eventMap.toMap())
        } catch (e: Exception){
            e.printStackTrace()
        }

    }

    fun sendAdsEvent(datAdType: DatAdType, datAction: DatAction, dataSlot: DataSlot) {
        val nestedMap = HashMap<String, String>()
        val mainMap = hashMapOf<String, Any>()
        nestedMap[datAction.value] = "${dataSlot.channelName}:${dataSlot.channelId}"
        mainMap[datAdType.value] = nestedMap

        sendEvent(mainMap)
    }

    fun sendInit(datInit: DatInit, dataSlot: DataSlot) {
        val nestedMap = HashMap<String, String>()
        val mainMap = hashMapOf<String, Any>()

        nestedMap[datInit.value] = "${dataSlot.channelName}:${dataSlot.channelId}"
        // Init events use this fixed outer key where ad events use the ad type's value.
        mainMap["Инициализация"] = nestedMap

        sendEvent(mainMap)
    }
}
