/*
 * Manager state named END_NAME by default, carrying endToPlayAd and stateTime.
 */
package ru.alnera.ads.slots.base.managerstate

data class EndAdManagerState(
    override val nameState: String = "END_NAME",
    val endToPlayAd: Boolean,
    val stateTime: Long
) : ManagerState(nameState)
