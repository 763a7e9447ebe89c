/*
 * Opens a slot on the ad's manager, packing the event and slot values into a DataSlot.
 */
package valvovia.adtasks

import ru.alnera.ads.StandaloneAd
import ru.alnera.ads.events.typeslot.PropertySlotEvent
import ru.alnera.ads.events.typeslot.TypeSlotEvent
import ru.alnera.ads.models.DataSlot

internal suspend fun StandaloneAd.OpenSlotAction(
    typeSlotEvent: TypeSlotEvent,
    needArchive: Boolean,
    slotId: Int,
    nameSlot: String,
    priority: Int
) {
    // slotId, nameSlot and priority go into channelId, channelName and channelTz. Monitoring is
    // flagged only when needArchive is true and the property slot isn't ARCHIVE_SLOT, so an
    // archive-slot event is never flagged.
    mainAdsManager.openSlot(
        typeSlotEvent = typeSlotEvent,
        config = DataSlot(
            propertySlotEvent = typeSlotEvent.propertySlot,
            channelId = slotId,
            channelName = nameSlot,
            channelTz = priority,
            isSendToMonitoring = needArchive && typeSlotEvent.propertySlot != PropertySlotEvent.ARCHIVE_SLOT
        )
    )
}
