/*
 * Supplies a fixed list of three EPG entries, with ids and positions 1 to 3, all on channel "13"
 * and without descriptions, built anew on every call.
 */
package valvovia.dispatch3

import alnera.ru.common.models.epg.EpgData

class EpgSampleProvider: () -> List<EpgData> {
    override fun invoke(): List<EpgData> {
        return listOf(
            EpgData(id = 1L, position = 1L, description = null, channel = "13"),
            EpgData(id = 2L, position = 2L, description = null, channel = "13"),
            EpgData(id = 3L, position = 3L, description = null, channel = "13")
        )
    }
}
