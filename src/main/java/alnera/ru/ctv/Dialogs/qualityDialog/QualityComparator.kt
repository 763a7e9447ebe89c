/*
 * Orders quality rows from highest to lowest numeric label, with the fragment's localized auto
 * label ranked highest.
 */
package alnera.ru.ctv.Dialogs.qualityDialog

import alnera.ru.ctv.R

class QualityComparator(private val fragment: QualityDialogFragment) : Comparator<QualityData> {
    override fun compare(firstQuality: QualityData, secondQuality: QualityData): Int {
        // The arguments are swapped to give descending order, and compareValues ranks null lowest.
        // For example, auto, 1080, 720 and a non-numeric label sort in that order.
        return compareValues(getQualityIntValue(secondQuality), getQualityIntValue(firstQuality))
    }

    // "Auto" quality is always sorted first
    private fun getQualityIntValue(quality: QualityData): Int? {
        return if (quality.quality == fragment.getString(R.string.auto_quality_text)) Int.MAX_VALUE
        else quality.quality.toIntOrNull()
    }
}
