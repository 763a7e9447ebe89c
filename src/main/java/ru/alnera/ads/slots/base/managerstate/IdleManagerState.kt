/*
 * Manager state named IDLE_NAME by default, carrying only its stateTime.
 */
package ru.alnera.ads.slots.base.managerstate

data class IdleManagerState(
    override val nameState: String = "IDLE_NAME",
    val stateTime: Long
) : ManagerState(nameState)
