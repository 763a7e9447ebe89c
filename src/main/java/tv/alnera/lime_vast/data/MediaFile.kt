/*
 * Plain data holder whose seven fields are all nullable strings, numbers included.
 */
package tv.alnera.lime_vast.data

data class MediaFile(
    val delivery: String?,
    val bitrate: String?,
    val width: String?,
    val height: String?,
    val type: String?,
    val apiFramework: String?,
    val content: String?
)
