package ru.alnera.ads.interfaces

import ru.alnera.ads.events.typeslot.TypeSlotEvent

/**
 * What the app can do with the ad slots.
 */
interface AdPanel {
    fun openRollEvent(typeSlotEvent: TypeSlotEvent, channelId: Int, channelTz: Int, channelName: String)

    fun closePreRoll()

    fun closeBraviVio()

    fun closePostRoll()

    fun closeZenreFen()

    fun closeExitRoll()
}
