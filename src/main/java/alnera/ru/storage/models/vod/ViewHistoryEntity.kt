package alnera.ru.storage.models.vod

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A watched film or series. id 0 means not yet saved, so the insert gives it a new id. The vs*
 * fields describe the last viewing: when, which episode and where it stopped.
 */
@Entity(tableName = "viewHistory")
data class ViewHistoryEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val foreignId: Long,
    val serviceId: Int,
    val filmId: Long,
    val title: String,
    val duration: Long,
    val isSeries: Boolean,
    val vsTimeStamp: Long,
    val vsEpisodeId: Long,
    val vsEpisodeTitle: String,
    val vsSeasonTitle: String,
    val vsDuration: Long,
    val vsScreenshotSmall: String?,
    val vsScreenshotBigSize: String?
)
