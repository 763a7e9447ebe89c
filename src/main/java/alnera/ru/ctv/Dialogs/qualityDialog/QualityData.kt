/*
 * Holds one quality option: its label, original index, and selection and premium state.
 */
package alnera.ru.ctv.Dialogs.qualityDialog

data class QualityData (
    val quality:String,
    val position: Int,
    val isCurrent: Boolean = false,
    val isPremium: Boolean = false
)
