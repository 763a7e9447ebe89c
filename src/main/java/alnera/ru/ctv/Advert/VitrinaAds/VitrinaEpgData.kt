package alnera.ru.ctv.Advert.VitrinaAds

/**
 * A programme of the vitrina schedule; start and stop are Unix seconds. Programmes sort by start.
 */
data class VitrinaEpgData(
    val id: String,
    val start: Long,
    val stop: Long
) : Comparable<VitrinaEpgData> {
    override fun compareTo(other: VitrinaEpgData): Int = start.compareTo(other.start)
}
