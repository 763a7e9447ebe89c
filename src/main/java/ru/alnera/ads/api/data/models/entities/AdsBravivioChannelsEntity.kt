package ru.alnera.ads.api.data.models.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * @param value the field with the only value - channel identifier.
 *
 * Purpose of this entity - separate availability ads in channels for bravivio ad support.
 * */
@Entity(tableName = "ads_bravivio_channels")
data class AdsBravivioChannelsEntity(
    @ColumnInfo(name = "value")
    @PrimaryKey val value: Int,
)
