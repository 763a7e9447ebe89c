/*
 * Asks the manager whether the channel needs the vitrina sent, then opens the slot on the main
 * dispatcher with that flag.
 */
package valvovia.adtasks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.alnera.ads.StandaloneAd
import ru.alnera.ads.events.typeslot.TypeSlotEvent

internal suspend fun StandaloneAd.SendVitrinaOnMainThread(
    slotId: Int,
    typeSlotEvent: TypeSlotEvent,
    nameSlot: String,
    priority: Int
) {
    // Runs on the caller's dispatcher, so only the slot opening moves to Main.
    val needArchive = mainAdsManager.isNeedSendVitrinaOnChannel(slotId)
    withContext(Dispatchers.Main) {
        OpenSlotAction(
            typeSlotEvent = typeSlotEvent,
            needArchive = needArchive,
            slotId = slotId,
            nameSlot = nameSlot,
            priority = priority
        )
    }
}
