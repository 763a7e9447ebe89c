package ru.alnera.ads.api.data.models.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Global ads settings.
 * @param epgTimer is the EPG timer value.
 * @param prerollCounterTimer is the timer of the preroll counter.
 * */
@Entity(tableName = "ads_global")
data class AdsGlobalEntity(
    @ColumnInfo(name = "epg_timer")
    @PrimaryKey val epgTimer: Int,
    @ColumnInfo(name = "preroll_counter_timer", defaultValue = "0")
    val prerollCounterTimer: Int,
)
