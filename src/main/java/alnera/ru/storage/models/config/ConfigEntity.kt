package alnera.ru.storage.models.config

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The stored app config. The app keeps a single row, with id 0.
 */
@Entity(tableName = "config")
data class ConfigEntity(
    @PrimaryKey
    val id: Int = 0,
    val timeDiff: Long,
    @ColumnInfo(defaultValue = "0")
    val timezone: Int,
    val hashSum: String,
    val adultPackText: String,
    val userAgreement: String,
    val privacyPolicy: String,
    val termsOfUse: String,
    val shareText: String
)
