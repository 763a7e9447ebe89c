package ru.alnera.ads.statistic

import ru.alnera.ads.models.DataSlot
import ru.alnera.ads.statistic.enums.nsk.NskInit
import ru.alnera.ads.utils.AdsLogger
import tv.alnera.limemetrica.LimeMetrica

/**
 * Statistics of the NSK SDK, sent like the DAT ones under the "NSK" event.
 */
object NskReporter {

    private fun sendEvent(eventMap: HashMap<String, Any>) {
        try {
            AdsLogger.e("ads_nsk_statistic", "NSK : $eventMap")
            LimeMetrica.reportEvent("NSK", eventMap.toMap())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Event shape is {"Инициализация": {result: "channelName:channelId"}}.
     */
    fun sendInit(nskInit: NskInit, dataSlot: DataSlot) {
        val nestedMap = HashMap<String, String>()
        val mainMap = hashMapOf<String, Any>()

        nestedMap[nskInit.value] = "${dataSlot.channelName}:${dataSlot.channelId}"
        mainMap["Инициализация"] = nestedMap

        sendEvent(mainMap)
    }
}
