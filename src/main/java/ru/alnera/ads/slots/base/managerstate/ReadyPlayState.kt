/*
 * Manager state named READY_PLAY_NAME by default, carrying only its stateTime.
 */
package ru.alnera.ads.slots.base.managerstate

data class ReadyPlayState(
    override val nameState: String = "READY_PLAY_NAME",
    val stateTime: Long
) : ManagerState(nameState)
