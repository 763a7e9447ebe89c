/*
 * Manager state named PLAY_NAME by default, carrying only its stateTime.
 */
package ru.alnera.ads.slots.base.managerstate

data class PlayState(
    override val nameState: String = "PLAY_NAME",
    val stateTime: Long
) : ManagerState(nameState)
