package ru.alnera.ads.slots.bravivio.manifestparser.tools

import ru.alnera.ads.slots.bravivio.manifestparser.parsers.hls.enums.CueTypes

internal object CueDeterminator {

    /**
     * Определение типа каунта для определения дальнешей логики обработки
     * @param cueType - тип каунта
     * @return CueTypes - возвращает тип из исчерпывающего списка разрешённых типов
     */

    fun getCueType(cueType: Int): CueTypes {

        // Any code matching neither FEDERAL nor REGIONAL, zero or negative values included, maps
        // to UNDEFINED instead of throwing.
        return when (cueType) {
            CueTypes.FEDERAL.cueType -> {
                CueTypes.FEDERAL
            }

            CueTypes.REGIONAL.cueType -> {
                CueTypes.REGIONAL
            }

            else -> {
                CueTypes.UNDEFINED
            }
        }
    }
}
