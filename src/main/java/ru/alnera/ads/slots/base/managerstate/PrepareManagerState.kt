/*
 * Manager state named PREPARE_NAME by default, carrying only its stateTime.
 */
package ru.alnera.ads.slots.base.managerstate

data class PrepareManagerState(
    override val nameState: String = "PREPARE_NAME",
    val stateTime: Long
) : ManagerState(nameState)
