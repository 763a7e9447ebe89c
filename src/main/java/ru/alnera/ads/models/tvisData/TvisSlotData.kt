/*
 * Forwards channel id, name and time zone to AbstractDataSlot; every argument has a default.
 */
package ru.alnera.ads.models.tvisData

import ru.alnera.ads.models.AbstractDataSlot

class TvisSlotData(
    channelId: Int = 0,
    channelName: String = "",
    channelTz: Int = 0
) : AbstractDataSlot(channelId, channelName, channelTz)
