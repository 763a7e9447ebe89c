/*
 * Groups one channel's id, name, category, live path, image URL, demo and public flags, time zone
 * and duration.
 */
package alnera.ru.common.models.playlist

data class DemoChannelData(
    val channelId: Long,
    val name: String,
    val categoryId: Long,
    val livePath: String,
    val imageUrl: String,
    val isDemo: Boolean,
    val isPublic: Boolean,
    val channelTimeZone: Int,
    val timeDurationData: TimeDurationData,
)
