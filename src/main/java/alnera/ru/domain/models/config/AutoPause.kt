/*
 * Stores the auto-pause settings both as a row of the auto_pause table and as a JSON object, with
 * defaults for any value left out. The inactivityHours default is 5*60*60*1000 = 18,000,000, which
 * is five hours in milliseconds.
 */
package alnera.ru.domain.models.config

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Entity(tableName = "auto_pause")
@JsonClass(generateAdapter = true)
data class AutoPause @JvmOverloads constructor(
    @PrimaryKey
    @Json(name = "id")
    var id: Long = 0,
    @Json(name = "enabled")
    var enabled: Boolean = true,
    @ColumnInfo(name = "inactivity_hours")
    @Json(name = "inactivity_hours")
    var inactivityHours: Long = 5 * 60 * 60 * 1000L            // 5 часов
)
