package alnera.ru.domain.models.config

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A channel with bravivio ads turned on.
 */
@Entity(tableName = "bravivio_channels")
data class BravivioChannelsData(
    @PrimaryKey
    val id: String
)
