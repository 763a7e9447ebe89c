/*
 * Writes a stored bravivio flag into VideoViewModel and logs each outcome with the channel's name
 * and id.
 */
package valvovia.errors

import kotlin.jvm.functions.Function1
import alnera.ru.ctv.ui.fragments.viewmodels.VideoViewModel
import alnera.ru.domain.models.playlist.ChannelData
import alnera.ru.domain.utils.LogD

@Suppress("ClassName", "SetWarning", "unused", "UNCHECKED_CAST")
class BravivioResultHandler(
    val channel: ChannelData,
    val viewModel: VideoViewModel,
    val kind: Int
) : Function1<Any?, Any?> {
    /**
     * kind 0 receives a stored Boolean. Any other kind receives a Throwable and forces bravivio
     * off.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val b = p1 as Boolean?
                LogD.d(
                    "BRAVIVIO_LOGIC",
                    "Получено из БД ${channel.ruName}:${channel.id} " + "bravivio enabled: ${b}"
                )
                // A null value is logged first and then throws NullPointerException here, leaving
                // the flag unchanged.
                viewModel.isBravivioEnabled = b!!
                return Unit
            }
            else -> {
                val b = p1 as Throwable?
                LogD.d(
                    "BRAVIVIO_LOGIC",
                    "Ошибка получения из БД ${channel.ruName}:${channel.id} " + "bravivio enabled: false"
                )
                // Any failure leaves bravivio disabled, whatever the error.
                viewModel.isBravivioEnabled = false
                return Unit
            }
        }
    }
}
