package ru.alnera.ads.api.data.models.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * @param key the key of the fast bravivio timeout.
 *
 * @param value the step of the fast bravivio timeout value.
 * */
@Entity(tableName = "fast_bravivio_timeouts")
data class AdsFastBravivioTimeoutsEntity(
    @ColumnInfo(name = "key")
    @PrimaryKey val key: String,

    @ColumnInfo(name = "value")
    val value: Int
)
