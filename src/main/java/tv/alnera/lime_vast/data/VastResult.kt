package tv.alnera.lime_vast.data

/**
 * The result of reading a VAST answer: its media files and non-linear ads, or the error that
 * stopped the reading.
 */
data class VastResult(
    val mediaFiles: List<MediaFile> = emptyList(),
    val nonLinearAds: List<NonLinearAds> = emptyList(),
    val error: String? = null
)
