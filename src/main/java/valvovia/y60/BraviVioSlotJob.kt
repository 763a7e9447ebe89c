/*
 * Opens a BraviVio ad slot for one channel. It first asks the repository whether the vitrina must
 * be sent on that channel. It then switches to the main dispatcher and opens the slot with a
 * DataSlot built from the constructor values and that answer.
 */
package valvovia.y60

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.alnera.ads.events.typeslot.PropertySlotEvent
import ru.alnera.ads.events.typeslot.TypeSlotEvent
import ru.alnera.ads.models.DataSlot
import ru.alnera.ads.slots.MainAdsManager

internal class BraviVioSlotJob(
    private val adsManager: MainAdsManager,
    private val channelId: Int,
    private val roll: TypeSlotEvent.BraviVio,
    private val kidsSlot: Boolean,
    private val slotName: String,
    private val position: Int
) {
    suspend fun execute() {
        // This lookup runs before the context switch, so it runs on the caller's dispatcher and
        // not on the main thread.
        val needSendVitrinaOnChannel = adsManager.repositoryManager.isNeedSendVitrinaOnChannel(channelId)

        // The slot is opened on the main thread
        withContext(Dispatchers.Main) {
            // kidsSlot chooses KIDS_SLOT over DEFAULT_SLOT, and channelId, slotName and position
            // go into the DataSlot as given.
            adsManager.openSlot(
                roll,
                DataSlot(
                    if (kidsSlot) PropertySlotEvent.KIDS_SLOT else PropertySlotEvent.DEFAULT_SLOT,
                    channelId,
                    slotName,
                    position,
                    needSendVitrinaOnChannel
                )
            )
        }
    }
}
