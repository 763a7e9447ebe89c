/*
 * Manager state named WAIT_NAME by default, carrying only its stateTime.
 */
package ru.alnera.ads.slots.base.managerstate

data class WaitAdManagerState(
    override val nameState: String = "WAIT_NAME",
    val stateTime: Long
) : ManagerState(nameState)
