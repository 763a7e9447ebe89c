/*
 * Holds one slot's PropertySlotEvent together with the channel id, name and time zone passed to
 * AbstractDataSlot, plus a monitoring flag.
 */
package ru.alnera.ads.models

import ru.alnera.ads.events.typeslot.PropertySlotEvent

class DataSlot(
    var propertySlotEvent: PropertySlotEvent,
    channelId: Int = 0,
    channelName: String = "",
    channelTz: Int = 0,
    val isSendToMonitoring: Boolean = false,
    ) : AbstractDataSlot(channelId, channelName, channelTz)
